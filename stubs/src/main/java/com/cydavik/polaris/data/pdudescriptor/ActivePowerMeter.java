// Stand-in for the host's API: an active power meter.
package com.cydavik.polaris.data.pdudescriptor;

public class ActivePowerMeter extends Meter
{
}
