// Stand-in for the host's API: the capability questions that the host asks a PDU plug-in.
package com.cydavik.polaris.plugins.pdu.core;

import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

public interface IPduCapabilities
{
	boolean supportsSingleSignOn(Identity target);

	boolean supportsFirmwareUpgrades(Identity target);

	boolean supportsBulkConfiguration(Identity target);

	boolean supportsOutletPowerControl(Identity target) throws PluginApiPersistenceException;

	boolean supportsOutletRenaming(Identity target);

	boolean supportsReadingsOnlyPoll(Identity target);

	boolean supportsDataLogging(Identity target);

	boolean supportsEnvironmentalSensorRenaming(Identity target) throws PluginApiPersistenceException;

	boolean supportsAdminCredentialCheck(Identity target) throws PluginApiPersistenceException;

	boolean supportsInletLevelCurrentAndVoltage(Identity identity) throws PluginApiPersistenceException;
}
