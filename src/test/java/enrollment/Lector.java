package enrollment;

import static org.junit.Assert.assertTrue;

import biz.source_code.base64Coder.Base64Coder;

import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.DPFPTemplate;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The reader of the tests: a temporary folder named by lector.huellas, fingerprint images made from
 * a seed, and a wait with a time limit.
 */
public class Lector {
	public final File carpeta;
	private int lecturas;

	public Lector() throws Exception {
		carpeta = Files.createTempDirectory("lector").toFile();
		System.setProperty("lector.huellas", carpeta.getPath());
	}

	/** The finger of this seed, moved by a few pixels, with fresh noise. */
	public static BufferedImage dedo(long semilla, int desplazamiento) {
		Random random = new Random(semilla);
		double cx = 140 + 20 * random.nextDouble(), cy = 170 + 20 * random.nextDouble();
		double[][] bifurcaciones = new double[25][];
		for (int i = 0; i < bifurcaciones.length; i++) {
			bifurcaciones[i] = new double[] { 300 * random.nextDouble(), 360 * random.nextDouble(), random.nextBoolean() ? 1 : -1 };
		}
		Random ruido = new Random();
		BufferedImage imagen = new BufferedImage(300, 360, BufferedImage.TYPE_BYTE_GRAY);
		for (int y = 0; y < 360; y++) {
			for (int x = 0; x < 300; x++) {
				double px = x - desplazamiento, py = y - desplazamiento;
				double fase = 0.6 * Math.hypot(px - cx, 1.3 * (py - cy)) + 0.02 * px;
				for (double[] b : bifurcaciones) {
					fase += b[2] * Math.atan2(py - b[1], px - b[0]);
				}
				double valor = 128 + 100 * (Math.sin(fase) + 0.2 * ruido.nextGaussian());
				imagen.getRaster().setSample(x, y, 0, Math.max(0, Math.min(255, (int) valor)));
			}
		}
		return imagen;
	}

	/** A blank read: one gray level. */
	public static BufferedImage blanco() {
		return new BufferedImage(300, 360, BufferedImage.TYPE_BYTE_GRAY);
	}

	/** Base64 of the template of this finger, as a page stores it after an enrollment. */
	public static String plantilla(long semilla) throws Exception {
		DPFPFeatureSet caracteristicas = DPFPGlobal.getFeatureExtractionFactory().createFeatureExtraction()
				.createFeatureSet(new DPFPSample(dedo(semilla, 0)), DPFPDataPurpose.DATA_PURPOSE_ENROLLMENT);
		return new String(Base64Coder.encode(new DPFPTemplate(caracteristicas.getTemplate()).serialize()));
	}

	/** Puts a finger on the reader: the image is written aside, then moved into the folder. */
	public void tocar(BufferedImage imagen) throws Exception {
		File aparte = File.createTempFile("huella", ".png");
		ImageIO.write(imagen, "png", aparte);
		Files.move(aparte.toPath(), new File(carpeta, "lectura" + (++lecturas) + ".png").toPath(), StandardCopyOption.ATOMIC_MOVE);
	}

	public static boolean llega(BooleanSupplier condicion, long milisegundos) throws InterruptedException {
		long limite = System.currentTimeMillis() + milisegundos;
		while (!condicion.getAsBoolean()) {
			if (System.currentTimeMillis() > limite) {
				return false;
			}
			Thread.sleep(50);
		}
		return true;
	}

	public static void esperar(BooleanSupplier condicion) throws InterruptedException {
		assertTrue("no llego a tiempo", llega(condicion, 30000));
	}
}
