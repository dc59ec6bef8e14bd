// Stand-in for the host's API: the phase of a PDU's supply.
package com.cydavik.polaris.data.pdudescriptor.types;

public enum PhaseType { UNKNOWN, SINGLE_PHASE, THREE_PHASE }
