// Stand-in for the host's API: builds the standard meters and poles of a PDU descriptor.
package com.cydavik.polaris.data.pdudescriptor.utils;

import com.cydavik.polaris.data.pdudescriptor.CurrentMeter;
import com.cydavik.polaris.data.pdudescriptor.InletPole;
import com.cydavik.polaris.data.pdudescriptor.types.LineIdentifiers;
import com.cydavik.polaris.data.pdudescriptor.types.MeterReadingUnit;
import com.cydavik.polaris.data.pdudescriptor.types.PoleLabel;

public class PduDescriptorHelper
{
	public static CurrentMeter createCurrentMeter()
	{
		CurrentMeter meter = new CurrentMeter();
		meter.setUnit(MeterReadingUnit.AMP);
		meter.setDecimalDigits(1);
		return meter;
	}

	public static InletPole createInletPole(int ordinal, PoleLabel label, LineIdentifiers line)
	{
		return new InletPole(ordinal, label, line);
	}
}
