/*
 * Drives EnrollmentHuellaApplet through the folder reader of Lector and checks the JSON that
 * getRespuesta returns. Each test gets a fresh temporary folder and a freshly initialized applet
 * from cargar, drops images into the folder, then polls the JSON with esperar until the expected
 * code or count appears, so every check waits up to 30 seconds. The codes compared are those of
 * EnumCodigoRespuesta: 01 and 02 for the reader connected or gone, 04 for a rejected read, 06 and
 * 07 for an enrollment made or failed.
 */
package enrollment.enrollmentApp;

import static enrollment.Lector.dedo;
import static enrollment.Lector.esperar;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import enrollment.Lector;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class EnrollmentHuellaAppletTest {
	private static final String LECTURAS = "/respEnrollment/numeroDeLecturasRequeridas";
	private static final String INTENTOS = "/respVerificion/numeroIntentosVerificacion";
	private static final String VERIFICADA = "/respVerificion/huellaVerificada";
	private static final String MENSAJE = "/respVerificion/mensajeVerificacion";
	private final ObjectMapper json = new ObjectMapper();
	private Lector lector;
	private EnrollmentHuellaApplet applet;

	@Before
	public void cargar() throws Exception {
		// Lector must be made before the applet, because it sets lector.huellas, which the folder
		// reader reads only when its capture starts.
		lector = new Lector();
		applet = new EnrollmentHuellaApplet();
		applet.init();
	}

	/**
	 * Reparses the whole response on each call, so a polled condition always sees the applet's
	 * latest state.
	 */
	private JsonNode en(String puntero) {
		try {
			return json.readTree(applet.getRespuesta()).at(puntero);
		} catch (IOException e) {
			// Checked exceptions cannot leave a BooleanSupplier, so a bad JSON is turned into a
			// test failure here.
			throw new AssertionError(e);
		}
	}

	/** Four reads, one of the finger of each seed, each waited for until it is counted. */
	private void cuatroLecturas(long... semillas) throws Exception {
		// The fingers are shifted by 0, 3, 6 and 9 pixels, so no two reads are the same image.
		for (int i = 0; i < 4; i++) {
			lector.tocar(dedo(semillas[i], 3 * i));
			int hechas = i + 1;
			// The first three reads are awaited by their count; the fourth ends the enrollment,
			// where the count may drop back to 0, so it waits for code 06 or 07 instead.
			esperar(() -> hechas < 4 ? en(LECTURAS).asInt() == hechas
					: Arrays.asList("06", "07").contains(en("/codRepuesta").asText()));
		}
	}

	@Test
	public void cargaInformaSiElLectorEstaConectado() throws Exception {
		// The folder exists from Lector, so the first poll reports connected; deleting the still
		// empty folder makes a later poll report disconnected.
		esperar(() -> en("/codRepuestaDsipositivo").asText().equals("01"));
		assertEquals("¡Lector biometrico Conectado!", en("/mensajeDispositivo").asText());
		assertTrue(lector.carpeta.delete());
		esperar(() -> en("/codRepuestaDsipositivo").asText().equals("02"));
		assertEquals("¡Lector biometrico desconectado!", en("/mensajeDispositivo").asText());
	}

	@Test
	public void enrolaCuatroLecturasDeUnDedo() throws Exception {
		applet.iniciarLecturaHuellaErrollment("03");
		// A blank image has too little contrast, so it is reported as 04 and never counted,
		// leaving the count null.
		lector.tocar(Lector.blanco());
		esperar(() -> en("/codLectura").asText().equals("04"));
		assertTrue(en(LECTURAS).isNull());

		cuatroLecturas(1, 1, 1, 1);
		assertEquals("06", en("/codRepuesta").asText());
		assertTrue(en("/respEnrollment/byteHuella").binaryValue().length > 0);
		assertEquals("03", en("/respEnrollment/codDedo").asText());
		assertEquals(4, en(LECTURAS).asInt());
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8 }, Arrays.copyOf(en("/imagenPorLectura").binaryValue(), 2));
		assertFalse(en("/lecturaInicializada").asBoolean());
	}

	@Test
	public void lecturasQueNoCoincidenReinicianElEnrolamiento() throws Exception {
		applet.iniciarLecturaHuellaErrollment("01");
		// Four seeds are four different fingers, so the check of reads two to four against the
		// first fails and the enrollment starts over.
		cuatroLecturas(11, 12, 13, 14);
		assertEquals("07", en("/codRepuesta").asText());
		assertFalse(en("/mensajeLecturaHuella").isNull());
		assertEquals(0, en(LECTURAS).asInt());
		assertTrue(en("/lecturaInicializada").asBoolean());
	}

	@Test
	public void verificaContraLasHuellasCargadas() throws Exception {
		applet.cargarHuellasDactilaresBD(Lector.plantilla(21));
		applet.inicializarVerificacionHuella();
		// The same finger as the loaded template, shifted by 4 pixels, is accepted as attempt 1.
		lector.tocar(dedo(21, 4));
		esperar(() -> en(VERIFICADA).asText().equals("true"));
		assertEquals(1, en(INTENTOS).asInt());
		assertEquals("Huella válida", en(MENSAJE).asText());

		lector.tocar(dedo(22, 0));
		esperar(() -> en(VERIFICADA).asText().equals("false"));
		assertEquals(2, en(INTENTOS).asInt());
		assertEquals("Huella inválida", en(MENSAJE).asText());

		applet.reiniciaValorMensajeValida();
		assertTrue(en(VERIFICADA).isNull());
		assertTrue(en(MENSAJE).isNull());

		// With the lists cleared there is nothing to compare against, so the read counts as an
		// attempt from 1 again but sets no result.
		applet.limpiarListas();
		applet.inicializarVerificacionHuella();
		lector.tocar(dedo(21, 4));
		esperar(() -> en(INTENTOS).asInt() == 1);
		assertTrue(en(VERIFICADA).isNull());
	}

	@Test
	public void cancelarVuelveAlFormularioDeEstado() throws Exception {
		applet.iniciarLecturaHuellaErrollment("02");
		cuatroLecturas(31, 31, 31, 31);
		// Clearing the device code by hand means the wait below can pass only on a fresh 01 sent
		// after the cancel.
		applet.getRespEnrollmentApplet().setCodRepuestaDsipositivo(null);
		applet.cancelarLecturaHuella();
		assertTrue(en("/respEnrollment/codDedo").isNull());
		assertTrue(en("/respEnrollment/byteHuella").isNull());
		esperar(() -> en("/codRepuestaDsipositivo").asText().equals("01"));
		lector.tocar(dedo(31, 0));
		// After the cancel, a touch must produce no preview within 1.5 seconds.
		assertFalse(Lector.llega(() -> !en("/imagenPorLectura").isNull(), 1500));

		// This clears the device code at once, and a new enrollment on another finger counts reads
		// again from 1.
		applet.cancelarAsociacionHuellas();
		assertTrue(en("/codRepuestaDsipositivo").isNull());
		applet.iniciarLecturaHuellaErrollment("04");
		lector.tocar(dedo(31, 0));
		esperar(() -> en(LECTURAS).asInt() == 1);
	}
}
