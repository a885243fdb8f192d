/*
 * Carries the outcome of comparing a fingerprint: a code, a verified flag, a message, the finger
 * that was validated and an attempt count, each stored and returned unchanged by its get/set pair.
 */
package enrollment.utils;

/**
 * Clase con la respuesta de la verificación de la huella comparada
 *
 *
 */
public class RespVerificacion {

	private String codVerificacion;
	/**
	 * Boxed Boolean: it is null until set, so testing the getter directly in an if throws
	 * NullPointerException.
	 */
	private Boolean huellaVerificada;
	private String mensajeVerificacion;
	private String dedoValidado;
	/**
	 * Also nullable; it reads null, not zero, until its setter runs.
	 */
	private Integer numeroIntentosVerificacion;
	
	public String getCodVerificacion() {
		return codVerificacion;
	}
	public void setCodVerificacion(String codVerificacion) {
		this.codVerificacion = codVerificacion;
	}
	public Boolean getHuellaVerificada() {
		return huellaVerificada;
	}
	public void setHuellaVerificada(Boolean huellaVerificada) {
		this.huellaVerificada = huellaVerificada;
	}
	public String getMensajeVerificacion() {
		return mensajeVerificacion;
	}
	public void setMensajeVerificacion(String mensajeVerificacion) {
		this.mensajeVerificacion = mensajeVerificacion;
	}
	public String getDedoValidado() {
		return dedoValidado;
	}
	public void setDedoValidado(String dedoValidado) {
		this.dedoValidado = dedoValidado;
	}
	public Integer getNumeroIntentosVerificacion() {
		return numeroIntentosVerificacion;
	}
	public void setNumeroIntentosVerificacion(Integer numeroIntentosVerificacion) {
		this.numeroIntentosVerificacion = numeroIntentosVerificacion;
	}
	
	
}
