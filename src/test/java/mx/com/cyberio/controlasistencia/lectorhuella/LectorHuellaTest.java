/*
 * Checks LectorHuella's verification against templates passed as one string joined by "|", using
 * the folder reader of Lector. It records the names of property change events, loads templates,
 * touches fingers and waits on getMatched or the attempt counter.
 */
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
		// Hidden before init and shown after, in the same order AppletHost uses.
		applet.setVisible(false);
		applet.init();
		applet.setVisible(true);

		// The matching template is the second one loaded, so a match is found past the first slot.
		applet.inicializarHuella(plantilla(42) + "|" + plantilla(41));
		lector.tocar(dedo(41, 5));
		esperar(applet::getMatched);
		assertTrue(applet.recuperaValor());
		// The default rate requested is Integer.MAX_VALUE / 10000, so an accepted read reports a
		// FAR no higher than that.
		assertTrue(applet.getFAR() <= Integer.MAX_VALUE / 10000);
		assertTrue(cambios.contains("Matched"));

		// Another finger later is no match; the empty slots after the two loaded are passed over.
		lector.tocar(dedo(43, 5));
		esperar(() -> !applet.getMatched());
		assertFalse(applet.recuperaValor());
		assertTrue(cambios.contains("FAR"));

		// A new load replaces the templates of the last one, and null empties them.
		applet.inicializarHuella(plantilla(42));
		// Taken before the touch, so the wait ends on this read's attempt whatever its result.
		int intentos = applet.getContadorIntentos();
		lector.tocar(dedo(41, 5));
		esperar(() -> applet.getContadorIntentos() > intentos);
		assertFalse(applet.getMatched());
		applet.inicializarHuella(null);
		lector.tocar(dedo(42, 5));
		esperar(() -> applet.getContadorIntentos() > intentos + 1);
		assertFalse(applet.getMatched());
	}
}
