// Stand-in for the host's API: the unit of a meter's readings.
package com.cydavik.polaris.data.pdudescriptor.types;

public enum MeterReadingUnit { AMP, VA, WATT }
