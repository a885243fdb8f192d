// Stand-in for the reader's SDK: a finger touched or gone event of the folder reader; it carries nothing.
package com.digitalpersona.onetouch.capture.event;

public class DPFPSensorEvent {
}
