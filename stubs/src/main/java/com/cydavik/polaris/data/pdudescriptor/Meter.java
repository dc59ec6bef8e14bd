// Stand-in for the host's API: the base of every meter: availability, unit, decimal digits and readings.
package com.cydavik.polaris.data.pdudescriptor;

import com.cydavik.polaris.data.pdudescriptor.types.MeterReadingUnit;

import java.util.ArrayList;
import java.util.List;

public abstract class Meter
{
	private boolean m_available;
	private MeterReadingUnit m_unit;
	private int m_decimalDigits;
	private final List<ReadingValue> m_readingValues = new ArrayList<>();

	public boolean isAvailable() { return m_available; }
	public void setAvailable(boolean available) { m_available = available; }
	public void setUnit(MeterReadingUnit unit) { m_unit = unit; }
	public void setDecimalDigits(int decimalDigits) { m_decimalDigits = decimalDigits; }
	public void addReadingValues(ReadingValue value) { m_readingValues.add(value); }
	public ReadingValue getReadingValues(int index) { return m_readingValues.get(index); }
	public int getReadingValuesCount() { return m_readingValues.size(); }
}
