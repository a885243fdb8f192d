// Stand-in for the reader's SDK: the reader is a folder (lector.huellas); each image that appears in it is a touch.
package com.digitalpersona.onetouch.capture;

import com.digitalpersona.onetouch.DPFPCaptureFeedback;
import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.capture.event.DPFPDataAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPDataEvent;
import com.digitalpersona.onetouch.capture.event.DPFPImageQualityAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPImageQualityEvent;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPReaderStatusEvent;
import com.digitalpersona.onetouch.capture.event.DPFPSensorAdapter;
import com.digitalpersona.onetouch.capture.event.DPFPSensorEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class DPFPCapture {
	private final List<DPFPReaderStatusAdapter> statusListeners = new CopyOnWriteArrayList<>();
	private final List<DPFPDataAdapter> dataListeners = new CopyOnWriteArrayList<>();
	private final List<DPFPSensorAdapter> sensorListeners = new CopyOnWriteArrayList<>();
	private final List<DPFPImageQualityAdapter> qualityListeners = new CopyOnWriteArrayList<>();
	private volatile Thread poller;

	public void addReaderStatusListener(DPFPReaderStatusAdapter listener) {
		statusListeners.add(listener);
	}

	public void addDataListener(DPFPDataAdapter listener) {
		dataListeners.add(listener);
	}

	public void addSensorListener(DPFPSensorAdapter listener) {
		sensorListeners.add(listener);
	}

	public void addImageQualityListener(DPFPImageQualityAdapter listener) {
		qualityListeners.add(listener);
	}

	/**
	 * The reader here is the folder named by lector.huellas, or "lector" by default, where the SDK
	 * captures from an attached device; files already present at start are never treated as
	 * touches.
	 */
	public synchronized void startCapture() {
		File folder = new File(System.getProperty("lector.huellas", "lector"));
		Set<String> seen = new HashSet<>();
		for (File file : listFiles(folder)) {
			seen.add(file.getName());
		}
		poller = new Thread(() -> poll(folder, seen), "lector-huellas");
		poller.setDaemon(true);
		poller.start();
	}

	public synchronized void stopCapture() {
		poller = null;
	}

	private boolean running() {
		return poller == Thread.currentThread();
	}

	private void poll(File folder, Set<String> seen) {
		Boolean connected = null;
		Map<String, Long> sizes = new HashMap<>();
		while (running()) {
			boolean present = folder.isDirectory();
			if (connected == null || present != connected) {
				connected = present;
				for (DPFPReaderStatusAdapter listener : statusListeners) {
					if (present) {
						listener.readerConnected(new DPFPReaderStatusEvent());
					} else {
						listener.readerDisconnected(new DPFPReaderStatusEvent());
					}
				}
			}
			for (File file : listFiles(folder)) {
				Long size = sizes.put(file.getName(), file.length());
				// A file becomes a touch only once its size is the same on two polls in a row, and
				// its fingerTouched and fingerGone are sent together instead of following a real
				// finger.
				if (!seen.contains(file.getName()) && size != null && size == file.length() && running()) {
					seen.add(file.getName());
					touch(file);
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private static File[] listFiles(File folder) {
		File[] files = folder.listFiles(File::isFile);
		return files == null ? new File[0] : files;
	}

	private void touch(File file) {
		BufferedImage read;
		try {
			read = ImageIO.read(file);
		} catch (IOException e) {
			return;
		}
		if (read == null) {
			return;
		}
		BufferedImage gray = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
		gray.getGraphics().drawImage(read, 0, 0, null);
		DPFPSample sample = new DPFPSample(gray);
		for (DPFPSensorAdapter listener : sensorListeners) {
			listener.fingerTouched(new DPFPSensorEvent());
			listener.fingerGone(new DPFPSensorEvent());
		}
		DPFPCaptureFeedback feedback = sample.hasLowContrast()
				? DPFPCaptureFeedback.CAPTURE_FEEDBACK_LOW_CONTRAST : DPFPCaptureFeedback.CAPTURE_FEEDBACK_GOOD;
		for (DPFPImageQualityAdapter listener : qualityListeners) {
			listener.onImageQuality(new DPFPImageQualityEvent(feedback));
		}
		if (feedback == DPFPCaptureFeedback.CAPTURE_FEEDBACK_GOOD) {
			for (DPFPDataAdapter listener : dataListeners) {
				listener.dataAcquired(new DPFPDataEvent(sample));
			}
		}
	}
}
