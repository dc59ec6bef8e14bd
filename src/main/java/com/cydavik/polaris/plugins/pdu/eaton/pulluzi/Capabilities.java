package com.cydavik.polaris.plugins.pdu.eaton.pulluzi;

import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.core.IPduCapabilities;

import org.snmp4j.smi.OID;

/**
 * IPduCapabilities interface implementation for Eaton Pulluzi
 * 
 */
public class Capabilities implements IPduCapabilities
{
	// Additional OIDs
	final static OID EATON_TEMPERATURE_SENSOR1_LABEL = new OID(new int[]{1,3,6,1,4,1,20677,3,1,1,4,248, 0});
	/**
	 * Both label OIDs end in .0, the scalar instance, and sit under the same
	 * 1.3.6.1.4.1.20677.3.1.1 subtree that Discovery matches.
	 */
	final static OID EATON_TEMPERATURE_SENSOR2_LABEL = new OID(new int[]{1,3,6,1,4,1,20677,3,1,1,4,249, 0});
	
	/**
	 * Always false since there is no Single Sign-On
	 */
	public boolean supportsSingleSignOn( Identity target )
	{
		return false;
	}
	
	/**
	 * Always false since no firmware upgrade support
	 */
	public boolean supportsFirmwareUpgrades( Identity target )
	{
		return false;
	}
	/**
	 * Always false since no aggregate configuration tool is supported
	 */
	public boolean supportsBulkConfiguration( Identity target )
	{
		return false;
	}
	
	/**
	 * Always false since no control
	 */
	public boolean supportsOutletPowerControl( Identity target )
		throws PluginApiPersistenceException
	{
		return false;
	}
	
	/**
	 * Outlets can be renamed even though power control is reported unsupported.
	 */
	public boolean supportsOutletRenaming( Identity target )
	{
		// TRUE means outlets can be renamed as in power widget
		return true;
	}
	
	/**
	 * False asks for full polling, not readings alone.
	 */
	public boolean supportsReadingsOnlyPoll( Identity target )
	{
		// True means to only poll readings
		return false;
	}

	
	public boolean supportsDataLogging( Identity target )
	{
		// TRUE means POLARIS will log data
		return false;
	}
	
	/**
	 * Returning false leaves sensor renaming to the Polaris loader rather than to this plugin.
	 */
	public boolean supportsEnvironmentalSensorRenaming( Identity target )
		throws PluginApiPersistenceException
	{
		// TRUE means we will not plug-in will be responsible for renaming environmental sensors.
		//  FALSE means polaris loader will be responsible.
		return false;
	}
	
	public boolean supportsAdminCredentialCheck( Identity target )
		throws PluginApiPersistenceException
	{
		// TRUE means we will not plug-in will be responsible for retrieving admin credentials
		return false;
	}

	public boolean supportsInletLevelCurrentAndVoltage( Identity identity )
			throws PluginApiPersistenceException {
		
		return false;
	}
}
