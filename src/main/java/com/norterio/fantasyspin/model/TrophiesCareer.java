package com.norterio.fantasyspin.model;

/**
 * A trophy entry of the career reply. It carries the DefaultCareer fields (icon, k, t, v).
 */
public class TrophiesCareer extends DefaultCareer {
}
