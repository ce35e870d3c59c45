/*
 * Base for recorders, giving each instance its own monitor object for timed waits.
 */
package com.obdavia.hospital.patient.ui.hm.fhl;

public abstract class RecorderBase {
    Object lock;

    protected RecorderBase() {
        lock = new Object();
    }

}
