// Stand-in for the host's API: a current meter, in amps.
package com.cydavik.polaris.data.pdudescriptor;

public class CurrentMeter extends Meter
{
}
