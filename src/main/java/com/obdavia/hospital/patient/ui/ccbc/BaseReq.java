package com.obdavia.hospital.patient.ui.ccbc;

/**
 * A request to the bank's services: its public fields are sent as the request's parameters.
 */
public class BaseReq {
}
