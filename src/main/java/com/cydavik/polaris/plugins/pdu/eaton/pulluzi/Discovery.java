/*
 * Discovery decides whether an SNMP target is an Eaton Pulluzi device. discover looks up SNMPv3
 * credentials, falling back to plain SNMP, then has EatonDataCollector read system-level values
 * from the target's IP address. It classifies the device by passing the returned sysobjectID
 * through isEaton to the prefix match in supportsSystemObjectId. Missing credentials give
 * Failed_NoCredentials with NOAUTH, no collected values give Failed with NOCONTACT, a match gives
 * Success, and every other outcome gives Failed with OK.
 */
package com.cydavik.polaris.plugins.pdu.eaton.pulluzi;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.data.pdudescriptor.types.OperationalStatusTypes;
import com.cydavik.polaris.plugins.pdu.api.AbstractAccountFactory;
import com.cydavik.polaris.plugins.pdu.api.AbstractIdentityFactory;
import com.cydavik.polaris.plugins.pdu.api.AccountFactory;
import com.cydavik.polaris.plugins.pdu.api.IdentityFactory;
import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Constants.DiscoverStatusEnum;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.DiscoverResults;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.core.AbstractPduDiscovery;

import java.util.Map;

public class Discovery extends AbstractPduDiscovery
{
	/** Logger Prefix */
	private static final String LOG4J_CATEGORY = "Polaris.Eaton.Pulluzi.Plugin";
	
	/**
	 * Root OID of the device family; supportsSystemObjectId accepts this value and any OID beneath
	 * it.
	 */
	private static final String EATON_PULLUZI_SYSOID = "1.3.6.1.4.1.20677.3.1.1";

	
	public boolean requiresSnmpProtocol()
	{
		return true;
	}

	/** 
	 * Check whether the given system object id is an Eaton Pulluzi device.
	 */
	public boolean supportsSystemObjectId(String sysObjectId)
	{
		// Prefix match on a dot boundary, so descendants such as 1.3.6.1.4.1.20677.3.1.1.2 are
		// accepted as well as the exact OID, but not a sibling such as 1.3.6.1.4.1.20677.3.1.12.
		if (sysObjectId.equals(EATON_PULLUZI_SYSOID) || sysObjectId.startsWith(EATON_PULLUZI_SYSOID + "."))
			return true;
		
		return false;
	}

	@Override
	public DiscoverResults discover(Identity identity, String sysObjectID) {
		
		// The popPrefix in the finally block balances this on every return path, including the
		// early credential and contact failures.
		ThreadLogger.pushPrefix(LOG4J_CATEGORY); /* This way its cleaned up after we are done */
		ThreadLogger log = ThreadLogger.getLogger( this.getClass() );
		try {
			
			log.info( "discover: " + Discovery.class.getName() + ".discover() for target " + identity.toString() );
						
			/// Get credentials from Credential Manager
			AccountFactory accountFactory = AbstractAccountFactory.getInstance();
			Credentials deviceCredentials = null;
			
		    // A null result from both account types ends discovery here with NOAUTH.
		    try {
		      deviceCredentials = accountFactory.getCredentials( AccountFactory.AccountType.SNMPV3 , identity );
		      if ( deviceCredentials == null ) {
		        deviceCredentials = accountFactory.getCredentials( AccountFactory.AccountType.SNMP, identity );
		      }
		      if ( deviceCredentials == null ) {
		        log.error("Failed to retrieve computer system info via SNMP, reason: Failed to retrieve credentials");
		        return new DiscoverResults(DiscoverStatusEnum.Failed_NoCredentials, false, null, OperationalStatusTypes.NOAUTH);
		      } else {
		        log.info("discover: successfully retrieved SNMP credentials for system " + identity.toString() );
		      }
		    } catch( PluginApiPersistenceException e ) {
		        // A persistence error is reported with the same result as missing credentials, so
		        // callers cannot tell the two apart from the result alone.
		        log.error("PersistenceException while attempting to perform discovery of system " + identity.toString(), e );
		        return new DiscoverResults(DiscoverStatusEnum.Failed_NoCredentials, false, null, OperationalStatusTypes.NOAUTH);
		    }
			
			// Collect system level info from the device
		    IdentityFactory identityFactory = AbstractIdentityFactory.getInstance();
			final String ipAddress = AbstractIdentityFactory.getInstance().getIpAddress( identity );		    	
			EatonDataCollector collector = new EatonDataCollector();
			Map<String, String> values = collector.collectSystemLevelInfo(ipAddress, deviceCredentials);
			// A null or empty map is treated as no contact, not as a non-matching device.
			if (values == null || values.isEmpty()) {
				return new DiscoverResults(DiscoverStatusEnum.Failed, false, null, OperationalStatusTypes.NOCONTACT);
			}
			
			if (isEaton(values)) {
				log.info("discover: Found a Eaton Pulluzi Device at IP address " + 
						identityFactory.getIpAddress( identity ));	
				// Every matching device is reported with this one fixed model name.
				String modelName = "Eaton-Pulluzi-Default";
				return new DiscoverResults(DiscoverStatusEnum.Success, true, modelName, OperationalStatusTypes.OK);
			} else {
				// Not an Eaton sysObjectID: check the channel count and monitor type;
				//  the device is not classified either way.
				
				int numCurrentChannels = Integer.parseInt(values.get("numCurrentChannels"));
				// The parseInt call above throws NumberFormatException when the key is absent
				// (null) or not numeric; that escapes discover, but the finally block still pops
				// the prefix.
				if (numCurrentChannels != 6) {
					return new DiscoverResults(DiscoverStatusEnum.Failed, false, null, OperationalStatusTypes.OK);
				}
				
				int monitorType = Integer.parseInt(values.get("currentMonitorType"));
				// Each branch from here on returns the same Failed/OK result; for example, 6
				// channels with monitor type 7 differs from the other cases only by the warning it
				// logs.
				if (monitorType != 7) {
					return new DiscoverResults(DiscoverStatusEnum.Failed, false, null, OperationalStatusTypes.OK);
				}
				
				log.warn("discover: Manufacturer id unavailable, unable to classify system.");
				return new DiscoverResults(DiscoverStatusEnum.Failed, false, null, OperationalStatusTypes.OK);
			}
		} finally {
			ThreadLogger.popPrefix();
		}
	}

	/**
	 * Logs the whole collected map when debug is on, then matches only the value stored under the
	 * key sysobjectID, spelled exactly that way; a map without that key gives false.
	 */
	private boolean isEaton(Map<String, String> values) {
		ThreadLogger log = ThreadLogger.getLogger(this.getClass());
		
		if(log.isDebugEnabled()){
			log.debug("isMap: Map values: " );
			for(String key : values.keySet()){
				log.debug("          " + key + "=" + values.get(key));
			}
		}
		 
		if(values.containsKey("sysobjectID")){
			final String retrievedSysObjId = values.get("sysobjectID");
			log.info("SysObj = " + retrievedSysObjId);
			if (supportsSystemObjectId(retrievedSysObjId))
				return true;
		}
		return false;
	}
}
