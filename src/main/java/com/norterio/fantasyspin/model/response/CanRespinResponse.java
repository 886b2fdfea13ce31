package com.norterio.fantasyspin.model.response;

/**
 * Reply of can_respin: success when the lineup may still respin, else the message says why.
 */
public class CanRespinResponse extends DefaultResult {
}
