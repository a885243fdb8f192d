/*
 * Holds the result of one enrollment step as plain get/set pairs: a code and message, the number
 * of readings required, a finger code and the fingerprint bytes, with no checks on any value.
 */
package enrollment.utils;

/**
 * Clase con repuesta de enrollment individual
 *
 *
 */
public class RespEnrollment {

	private String codEnroll;
	private String  mensajeEnroll;	
	/**
	 * Integer rather than int, so it stays null until set and callers must check it before
	 * unboxing.
	 */
	private Integer numeroDeLecturasRequeridas;	
	private String codDedo;
	private byte[] byteHuella;
	
	public String getCodEnroll() {
		return codEnroll;
	}
	public void setCodEnroll(String codEnroll) {
		this.codEnroll = codEnroll;
	}
	public String getMensajeEnroll() {
		return mensajeEnroll;
	}
	public void setMensajeEnroll(String mensajeEnroll) {
		this.mensajeEnroll = mensajeEnroll;
	}
	public Integer getNumeroDeLecturasRequeridas() {
		return numeroDeLecturasRequeridas;
	}
	public void setNumeroDeLecturasRequeridas(Integer numeroDeLecturasRequeridas) {
		this.numeroDeLecturasRequeridas = numeroDeLecturasRequeridas;
	}
	public String getCodDedo() {
		return codDedo;
	}
	public void setCodDedo(String codDedo) {
		this.codDedo = codDedo;
	}
	public byte[] getByteHuella() {
		return byteHuella;
	}
	public void setByteHuella(byte[] byteHuella) {
		this.byteHuella = byteHuella;
	}
		
}
