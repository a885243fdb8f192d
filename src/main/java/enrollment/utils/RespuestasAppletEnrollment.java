/*
 * Gathers, as one serializable object, the device, reading, informative and initialization
 * messages with their codes, the image of a reading, whether reading has started, and the nested
 * verification and enrollment results; each getter returns exactly what its setter stored.
 */
package enrollment.utils;

import java.io.Serializable;

public class RespuestasAppletEnrollment implements Serializable{
	
	/**
	 * Fixed stream version; a serialized form written with a different value is rejected with
	 * InvalidClassException when read back.
	 */
	private static final long serialVersionUID = 7771591755443228381L;
	private String mensajeDispositivo;
	private String codRepuestaDsipositivo;
	private String mensajeLecturaHuella;
	private String codRepuesta;
	private String mensajePorLectura;
	private String codLectura;
	private String mensajeInformativo;
	private String mensajeInicializacion;
	/**
	 * The setter keeps the caller's array itself, not a copy, so later changes to that array show
	 * through the getter.
	 */
	private byte[] imagenPorLectura;
	/**
	 * Primitive, so it reads false until set; its accessors isLecturaInicializada and
	 * setLecturaInicializada make the bean property lecturaInicializada.
	 */
	private boolean isLecturaInicializada;
	/**
	 * Serializing this object also writes these two fields; neither RespVerificacion nor
	 * RespEnrollment implements Serializable, so both must be null when an instance is serialized
	 * or writeObject throws NotSerializableException.
	 */
	private RespVerificacion respVerificion;
	private RespEnrollment respEnrollment;
	
	public String getCodRepuestaDsipositivo() {
		return codRepuestaDsipositivo;
	}
	public void setCodRepuestaDsipositivo(String codRepuestaDsipositivo) {
		this.codRepuestaDsipositivo = codRepuestaDsipositivo;
	}
	public String getMensajeDispositivo() {
		return mensajeDispositivo;
	}
	public void setMensajeDispositivo(String mensajeDispositivo) {
		this.mensajeDispositivo = mensajeDispositivo;
	}
	public String getMensajePorLectura() {
		return mensajePorLectura;
	}
	public void setMensajePorLectura(String mensajePorLectura) {
		this.mensajePorLectura = mensajePorLectura;
	}
	public String getCodLectura() {
		return codLectura;
	}
	public void setCodLectura(String codLectura) {
		this.codLectura = codLectura;
	}
	public String getMensajeInformativo() {
		return mensajeInformativo;
	}
	public void setMensajeInformativo(String mensajeInformativo) {
		this.mensajeInformativo = mensajeInformativo;
	}
	public String getMensajeLecturaHuella() {
		return mensajeLecturaHuella;
	}
	public void setMensajeLecturaHuella(String mensajeLecturaHuella) {
		this.mensajeLecturaHuella = mensajeLecturaHuella;
	}
	public String getMensajeInicializacion() {
		return mensajeInicializacion;
	}
	public void setMensajeInicializacion(String mensajeInicializacion) {
		this.mensajeInicializacion = mensajeInicializacion;
	}
	public String getCodRepuesta() {
		return codRepuesta;
	}
	public void setCodRepuesta(String codRepuesta) {
		this.codRepuesta = codRepuesta;
	}
	public byte[] getImagenPorLectura() {
		return imagenPorLectura;
	}
	public void setImagenPorLectura(byte[] imagenPorLectura) {
		this.imagenPorLectura = imagenPorLectura;
	}
	public boolean isLecturaInicializada() {
		return isLecturaInicializada;
	}
	public void setLecturaInicializada(boolean isLecturaInicializada) {
		this.isLecturaInicializada = isLecturaInicializada;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public RespVerificacion getRespVerificion() {
		return respVerificion;
	}
	public void setRespVerificion(RespVerificacion respVerificion) {
		this.respVerificion = respVerificion;
	}
	public RespEnrollment getRespEnrollment() {
		return respEnrollment;
	}
	public void setRespEnrollment(RespEnrollment respEnrollment) {
		this.respEnrollment = respEnrollment;
	}

}
