package mx.com.cyberio.controlasistencia.lectorhuella;

import static enrollment.Lector.dedo;
import static enrollment.Lector.esperar;
import static enrollment.Lector.plantilla;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import enrollment.Lector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class LectorHuellaTest {

	@Test
	public void verificaLaHuellaContraLasPlantillasCargadas() throws Exception {
		Lector lector = new Lector();
		LectorHuella applet = new LectorHuella();
		List<String> cambios = new CopyOnWriteArrayList<>();
		applet.addPropertyChangeListener(e -> cambios.add(e.getPropertyName()));
		applet.setVisible(false);
		applet.init();
		applet.setVisible(true);

		applet.inicializarHuella(plantilla(42) + "|" + plantilla(41));
		lector.tocar(dedo(41, 5));
		esperar(applet::getMatched);
		assertTrue(applet.recuperaValor());
		assertTrue(applet.getFAR() <= Integer.MAX_VALUE / 10000);
		assertTrue(cambios.contains("Matched"));

		applet.inicializarHuella(null);
		assertFalse(applet.recuperaValor());
		applet.inicializarHuella(plantilla(42));
		int intentos = applet.getContadorIntentos();
		lector.tocar(dedo(41, 5));
		esperar(() -> !applet.getMatched());
		assertFalse(applet.recuperaValor());
		assertTrue(applet.getContadorIntentos() > intentos);
		assertTrue(cambios.contains("FAR"));
	}
}
