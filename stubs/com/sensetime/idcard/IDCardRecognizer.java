// Stand-in for SenseTime's IDCardRecognizer: only its recognize modes.
package com.sensetime.idcard;

public class IDCardRecognizer {
    public enum Mode { SMART, FRONT, BACK }
}
