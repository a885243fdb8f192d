// Stand-in for the reader's SDK: a reader status event of the folder reader; it carries nothing.
package com.digitalpersona.onetouch.capture.event;

public class DPFPReaderStatusEvent {
}
