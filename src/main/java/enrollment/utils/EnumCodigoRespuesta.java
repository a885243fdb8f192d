package enrollment.utils;

/**
 * Codigos de respuesta que el applet deja en RespuestasAppletEnrollment y RespVerificacion
 *
 *
 */
public enum EnumCodigoRespuesta {

	BIOMETRICO_CONECTADO("01"),
	BIOMETRICO_DESCONECTADO("02"),
	LECTURA_CORRECTA("03"),
	LECTURA_INCORRECTA("04"),
	LECTURA_POR_ESCANEO("05"),
	CREACION_CORRECTA_HUELLAS("06"),
	CREACION_INCORRECTA_HUELLAS("07"),
	VERIFICACION_INICIADA("08");

	private String idCodigo;

	private EnumCodigoRespuesta(String idCodigo) {
		this.idCodigo = idCodigo;
	}

	public String getIdCodigo() {
		return idCodigo;
	}

}
