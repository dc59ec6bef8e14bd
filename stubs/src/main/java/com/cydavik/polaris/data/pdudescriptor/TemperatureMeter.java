// Stand-in for the host's API: a temperature meter.
package com.cydavik.polaris.data.pdudescriptor;

public class TemperatureMeter extends Meter
{
}
