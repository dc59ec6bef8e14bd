// Stand-in for the host's API: an apparent power meter.
package com.cydavik.polaris.data.pdudescriptor;

public class ApparentPowerMeter extends Meter
{
}
