// Stand-in for the host's API: the user-configured inlet voltages, from the settings inletVoltage.singlePhase and inletVoltage.threePhase.
package com.cydavik.polaris.plugins.utils;

import com.cydavik.ccnoc.common.java.PersistenceException;

public class PluginUtils
{
	public static Double getConfiguredVoltageSinglePhase()
		throws PersistenceException
	{
		return getConfiguredVoltage("inletVoltage.singlePhase");
	}

	public static Double getConfiguredInletVoltageThreePhase()
		throws PersistenceException
	{
		return getConfiguredVoltage("inletVoltage.threePhase");
	}

	private static Double getConfiguredVoltage(String setting)
		throws PersistenceException
	{
		String value = System.getProperty(setting);
		if (value == null) {
			return null;
		}
		try {
			return Double.valueOf(value);
		} catch (NumberFormatException e) {
			throw new PersistenceException("Setting " + setting + " is not a number: " + value);
		}
	}
}
