package enrollment.utils;

import com.digitalpersona.onetouch.DPFPTemplate;


/**
 * Clase que contiene informacion de la huella y dedos registrados para la comparación / verificación  
 *
 *
 */

public class DedosHuellas {

	private String codDedo;
	private DPFPTemplate huellaTemplate;
	private byte[] huellaByte;
	

	public String getCodDedo() {
		return codDedo;
	}
	public void setCodDedo(String codDedo) {
		this.codDedo = codDedo;
	}
	public DPFPTemplate getHuellaTemplate() {
		return huellaTemplate;
	}
	public void setHuellaTemplate(DPFPTemplate huellaTemplate) {
		this.huellaTemplate = huellaTemplate;
	}
	public byte[] getHuellaByte() {
		return huellaByte;
	}
	public void setHuellaByte(byte[] huellaByte) {
		this.huellaByte = huellaByte;
	}	
	
}
