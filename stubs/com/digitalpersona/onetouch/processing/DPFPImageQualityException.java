// Stand-in for the reader's SDK: a read with too little contrast to make features of.
package com.digitalpersona.onetouch.processing;

public class DPFPImageQualityException extends Exception {
	private static final long serialVersionUID = 1L;
}
