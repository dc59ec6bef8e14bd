package com.cydavik.polaris.plugins.pdu.eaton.pulluzi;

import com.cydavik.ccnoc.common.java.PersistenceException;
import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.data.pdudescriptor.ActivePowerMeter;
import com.cydavik.polaris.data.pdudescriptor.ApparentPowerMeter;
import com.cydavik.polaris.data.pdudescriptor.CircuitBreaker;
import com.cydavik.polaris.data.pdudescriptor.CircuitBreakers;
import com.cydavik.polaris.data.pdudescriptor.CurrentMeter;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbe;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbeMeters;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbes;
import com.cydavik.polaris.data.pdudescriptor.Inlet;
import com.cydavik.polaris.data.pdudescriptor.InletMeters;
import com.cydavik.polaris.data.pdudescriptor.InletPole;
import com.cydavik.polaris.data.pdudescriptor.InletPoleMeters;
import com.cydavik.polaris.data.pdudescriptor.InletPoles;
import com.cydavik.polaris.data.pdudescriptor.Inlets;
import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;
import com.cydavik.polaris.data.pdudescriptor.Property;
import com.cydavik.polaris.data.pdudescriptor.ReadingValue;
import com.cydavik.polaris.data.pdudescriptor.TemperatureMeter;
import com.cydavik.polaris.data.pdudescriptor.types.InletType;
import com.cydavik.polaris.data.pdudescriptor.types.LineIdentifiers;
import com.cydavik.polaris.data.pdudescriptor.types.MeterReadingUnit;
import com.cydavik.polaris.data.pdudescriptor.types.OperationalStatusTypes;
import com.cydavik.polaris.data.pdudescriptor.types.PhaseType;
import com.cydavik.polaris.data.pdudescriptor.types.PoleLabel;
import com.cydavik.polaris.data.pdudescriptor.utils.PduDescriptorHelper;
import com.cydavik.polaris.plugins.pdu.api.AbstractAccountFactory;
import com.cydavik.polaris.plugins.pdu.api.AbstractIdentityFactory;
import com.cydavik.polaris.plugins.pdu.api.AbstractPduDescriptorFactory;
import com.cydavik.polaris.plugins.pdu.api.AccountFactory;
import com.cydavik.polaris.plugins.pdu.api.AccountFactory.AccountType;
import com.cydavik.polaris.plugins.pdu.api.IdentityFactory;
import com.cydavik.polaris.plugins.pdu.api.PduDescriptorFactory;
import com.cydavik.polaris.plugins.pdu.api.PluginApiPersistenceException;
import com.cydavik.polaris.plugins.pdu.api.data.Constants.PollStatusEnum;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.api.data.PollResults;
import com.cydavik.polaris.plugins.pdu.core.AbstractPduPoller;
import com.cydavik.polaris.plugins.utils.PluginUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Polls a PDU over SNMP and builds its descriptor. It covers one inlet with up to three pole
 * currents, environmental probes, and circuit breakers. The inlet's apparent and active power are
 * derived from breaker currents and a user-configured voltage.
 */
@SuppressWarnings("unused")
public class Poller extends AbstractPduPoller {
	
	private static final String LOG4J_CATEGORY = "Polaris.Eaton.Pulluzi.Plugin";
	final static String PDU_DEFAULT_MODEL_NAME = "Eaton-Pulluzi-Default";
	
	/**
	 * This method performs the PDU's polling with parameters passed through the provided PduIdentity object. This 
	 * implementation uses SNMP v3 credentials, falling back to SNMP credentials, to retrieve the data for the PDU
	 * 
	 * @param 	identity		the PduIdentity object which contains all of the 
	 * 							required fields needed to perform the poll
	 * @return	PollResults holding the poll status and the populated PduDescriptor
	 */
	@Override
	public PollResults doPoll(Identity identity) {
		ThreadLogger.pushPrefix(LOG4J_CATEGORY);
		PollResults pollResults = new PollResults();
		// Unknown is only a placeholder. Every normal return sets its own status.
		pollResults.setPollStatus(PollStatusEnum.Unknown);
		// The prefix pushed above is popped on every return path, including the early failure
		// returns.
		try {
			// grab the system IP address from the PduIdentity object
			IdentityFactory ida = AbstractIdentityFactory.getInstance();
			String systemIpAddress = ida.getIpAddress(identity);
			ThreadLogger log = ThreadLogger.getLogger(getClass());
			log.info("Starting doPoll() [this=" + toString() + "] for target " + identity.toString() + " : " + systemIpAddress);

			AccountFactory af = AbstractAccountFactory.getInstance();
			
			// get the PDU model from the identity object
			String pduModelName = ida.getModelName(identity);
			// The model name keys the static descriptor lookup, so the poll cannot continue
			// without it.
			if (pduModelName == null) {
				log.error("Failed to perform poll of system " + identity.toString() + " reason: Unable to retrieve model name");
				pollResults.setPollStatus(PollStatusEnum.Failed);
				return pollResults;
			}
			// retrieve the SNMPv3 credentials, falling back to SNMP credentials
			Credentials snmpCredentials = null;
	        try {
	        	// SNMPv3 is preferred. Plain SNMP is tried only when the v3 lookup returns null.
	        	// An exception from the v3 lookup skips the SNMP lookup as well, because both
	        	// calls share this try block.
	        	snmpCredentials = af.getCredentials(AccountType.SNMPV3, identity);
	        	if (snmpCredentials == null) {
	        		snmpCredentials = af.getCredentials(AccountType.SNMP, identity);
	        	}
			} catch (PluginApiPersistenceException e) {
				log.error("PluginApiPersistenceException while attempting to retreive PDU " + AccountType.SNMP + " credentials", e);
			}
			
			// Credentials without a user name count as missing.
			if (snmpCredentials == null || snmpCredentials.getUserName() == null) {
				log.error("Failed to perform poll of system " + identity.toString() + " reason: Failed to retrieve SNMP credentials");
				pollResults.setPollStatus(PollStatusEnum.Failed_NoCredentials);
				return pollResults;
			}
			log.info("doPoll: successfully retrieved credentials for system " + identity.toString());
			
			EatonDataCollector collector = new EatonDataCollector();
			
			// retrieve the system info collected from SNMP
			ThreadLogger.getLogger(getClass()).info("doPoll: fetching system-level data...");
			Map<String, String> snmpValueMap = collector.collectSystemLevelInfo(systemIpAddress, snmpCredentials);
			if (snmpValueMap == null || snmpValueMap.size() <= 0) {
				log.error("Failed to collect system info for PDU " + systemIpAddress + " reason: No values returned for SNMP request");
				// Status is Success, not Failed, so the static descriptor flagged LOSTCOMM is
				// still delivered when the PDU returns no SNMP data. An empty map is treated the
				// same as a null map.
				pollResults.setPollStatus(PollStatusEnum.Success);
				// try getting the static PDU descriptor for the model as we can't connect to the PDU with SNMP
				PduDescriptor pollDescriptor = getStaticPduDescriptor(pduModelName);
				// set the IP address and the operational status to LOSTCOMM
				pollDescriptor.getUnit().setIpAddress(systemIpAddress);
				pollDescriptor.getUnit().setOperationalStatus(OperationalStatusTypes.LOSTCOMM);
				pollResults.setPduDescriptor(pollDescriptor);
				return pollResults;
			}

			log.info("doPoll: environmenal sensor data....");
			List<EnvMeterEntry> envSensors = collector.collectEnvMeters(systemIpAddress, snmpCredentials);
			// Missing sensor or breaker data does not stop the poll. The descriptor is built
			// without probes, or without breakers and inlet power meters.
			if (envSensors == null) {
				log.warn("Failed to retrieve environmenal sensor info from " + systemIpAddress + ", proceeding with populating PDU descriptor");
			}

			CircuitBreakers circuitBreakers = collector.getCircuitBreakers(systemIpAddress, snmpCredentials);
			if (circuitBreakers == null) {
				log.warn("Failed to retrieve circuitBreakers info from " + systemIpAddress + ", proceeding with populating PDU descriptor");
			}

			// generate the dynamic PDU descriptor containing the inlet, environmental probes and circuit breakers
			log.info("doPoll: calling getDynamicPduDescriptor()...");
			PduDescriptor pduPollDescriptor = getDynamicPduDescriptor(pduModelName, identity, snmpValueMap, envSensors, circuitBreakers);
			if (pduPollDescriptor == null) {
				log.error("Failed to perform poll of system " + identity.toString() + " reason: Failed to retrieve system's PduDescriptor");
				pollResults.setPollStatus(PollStatusEnum.Failed);
				return pollResults;
			}
			log.info("doPoll: Have base PDU descriptor, manufacturer: " + pduPollDescriptor.getUnit().getManufacturer() +
					", model: " + pduPollDescriptor.getUnit().getModel());
			
			// populate the PDU descriptor with the data found in the snmpValueMap
			populatePduDescriptor(identity, pduPollDescriptor, snmpValueMap, envSensors, circuitBreakers);
			
			// set results in return object
			pollResults.setPduDescriptor(pduPollDescriptor);
			pollResults.setPollStatus(PollStatusEnum.Success);
			
			if (log.isDebugEnabled()) {
				log.debug("doPoll: Successfully completed poll for PDU w/ IP address " + systemIpAddress);
			}
		} finally {
			ThreadLogger.popPrefix();
		}
		return pollResults;
	}

	/**
	 * Readings-only polls are not supported by this plugin; an error is logged and null is returned.
	 *   
	 * @param 	identity  the PduIdentity object of the PDU
 	 * @return	always null
	 */
	@Override
	public PollResults doReadingsOnlyPoll(Identity identity) {
		ThreadLogger log = ThreadLogger.getLogger(Poller.class);
		log.error("Plugin does not support 'readings-only' polls");
		return null;
	}

	/**
	 * This method adds all of the inlet definitions to the dynamic PduDescriptor and populates them with meters
	 * using the captured poll data
	 * 
	 * @param pduDescriptor		the PduDescriptor which will get the inlet elements added to it
	 * @param collectedSystemInfo	the map of data collected from the system, including its configuration
	 * @param circuitBreakers	the circuit breakers of the PDU; inlet power meters are only added when there are some
	 */
	private void addInletsToDynamicPduDescriptor(PduDescriptor pduDescriptor, Map<String, String> collectedSystemInfo,
			CircuitBreakers circuitBreakers) {
		ThreadLogger log = ThreadLogger.getLogger(getClass());
		
		// allocate a new  <Inlets> tag which will be populated with the subordinate elements
		Inlets inlets = new Inlets();
		
		// allocate an <Inlet> tag which will be added to the inlets tag
		Inlet inlet = new Inlet();
        // This plugin always describes exactly one inlet, ordinal 1, labeled "I1".
        inlet.setOrdinal(1);
        inlet.setLabel("I1");
        inlet.setType(InletType.UNKNOWN);
        
		PhaseType pduPollDescriptorPhase = PhaseType.UNKNOWN;
	        
	        // allocate the <Poles> tag which will go under the Inlet element
		InletPoles poles = new InletPoles();
		
			if (collectedSystemInfo.get("chan1") != null) {
				InletPole pole = PduDescriptorHelper.createInletPole(1, PoleLabel.P1, LineIdentifiers.L1);
				// allocate the <Meters> tag for the pole and populate it with some default tags
				InletPoleMeters phaseMeters = new InletPoleMeters();
				// always add an untagged current meter to the phase level
				CurrentMeter phaseCurrMeter = PduDescriptorHelper.createCurrentMeter();
				phaseMeters.setCurrentMeter(phaseCurrMeter);
				pole.setMeters(phaseMeters);
				// chan1 alone makes the unit single phase. chan3 overrides this to three phase.
				// chan2 on its own never changes the phase, so a unit with only chan2 stays
				// UNKNOWN. With no chan keys at all, the inlet has no poles and the phase stays
				// UNKNOWN.
				pduPollDescriptorPhase = PhaseType.SINGLE_PHASE;
				poles.addPole(pole);
			}
			if (collectedSystemInfo.get("chan2") != null) {
				InletPole pole = PduDescriptorHelper.createInletPole(2, PoleLabel.P2, LineIdentifiers.L2);
				// allocate the <Meters> tag for the pole and populate it with some default tags
				InletPoleMeters phaseMeters = new InletPoleMeters();
				// always add an untagged current meter to the phase level
				CurrentMeter phaseCurrMeter = PduDescriptorHelper.createCurrentMeter();
				phaseMeters.setCurrentMeter(phaseCurrMeter);
				pole.setMeters(phaseMeters);
				poles.addPole(pole);
			}
			if (collectedSystemInfo.get("chan3") != null) {
				InletPole pole = PduDescriptorHelper.createInletPole(3, PoleLabel.P3, LineIdentifiers.L3);
				// allocate the <Meters> tag for the pole and populate it with some default tags
				InletPoleMeters phaseMeters = new InletPoleMeters();
				// always add an untagged current meter to the phase level
				CurrentMeter phaseCurrMeter = PduDescriptorHelper.createCurrentMeter();
				phaseMeters.setCurrentMeter(phaseCurrMeter);
				pole.setMeters(phaseMeters);
				pduPollDescriptorPhase = PhaseType.THREE_PHASE;
				poles.addPole(pole);
			}
			// populate the <Poles> tag
			inlet.setPoles(poles);
			// populate the unit phase level
			pduDescriptor.getUnit().setPhase(pduPollDescriptorPhase);

			// allocate and populate the inlet <Meter> tag with inlet-level meters
			InletMeters meters = new InletMeters();
	        Double configuredVoltage = null;
	        try {
	        	// UNKNOWN falls back to the single-phase voltage. Any other phase leaves the
	        	// voltage null, so no power meters are added.
	        	if (pduDescriptor.getUnit().getPhase() == PhaseType.THREE_PHASE) {
	        		configuredVoltage = PluginUtils.getConfiguredInletVoltageThreePhase();
	        	} else if (pduDescriptor.getUnit().getPhase() == PhaseType.SINGLE_PHASE || pduDescriptor.getUnit().getPhase() == PhaseType.UNKNOWN) {
	        		configuredVoltage = PluginUtils.getConfiguredVoltageSinglePhase();
	        	}
			} catch (PersistenceException e) {
				log.info("addInletsToDynamicPduDescriptor: PersistenceException getting user configured voltage. " + e.getMessage());
			}
	        
	        // Power meters exist only when a voltage is configured and at least one breaker was
	        // collected. Without them, populateInletInfo skips the power calculation entirely.
	        if (configuredVoltage != null && circuitBreakers != null && circuitBreakers.getCircuitBreakerCount() > 0) {
	        	// Add appPowerMeter
		        ApparentPowerMeter appPowerMeter = new ApparentPowerMeter();
			    appPowerMeter.setAvailable(true);
			    appPowerMeter.setUnit(MeterReadingUnit.VA);
			    appPowerMeter.setDecimalDigits(2);
			    meters.setApparentPowerMeter(appPowerMeter);
	
			    // Add activePowerMeter
				ActivePowerMeter activePowerMeter = new ActivePowerMeter();
				activePowerMeter.setAvailable(true);
				activePowerMeter.setUnit(MeterReadingUnit.WATT);
				activePowerMeter.setDecimalDigits(2);
				meters.setActivePowerMeter(activePowerMeter);
	        } else {
	        	log.info("addInletsToDynamicPduDescriptor: Either there is no configured user voltage or plugin could not retieve it. No Apparent Power Meter will be added");
	        }
		
		// populate the inlet element with its meters
		inlet.setMeters(meters);
	        
		// populate the inlets tag with the inlet tag
		inlets.addInlet(inlet);

		// add the inlets tag to the unit tag
		pduDescriptor.setInlets(inlets);
	}

	/**
	 * Builds one probe per sensor entry, in list order. Only temperature sensors get a temperature
	 * meter. Other probes get an empty meters element. A null or empty list leaves the descriptor
	 * without probes.
	 */
	private void addEnvMeterToDynamicPduDescriptor(PduDescriptor pduDescriptor, List<EnvMeterEntry> envMeterEntries) {
		ThreadLogger log = ThreadLogger.getLogger(getClass());
		if (envMeterEntries == null || pduDescriptor == null) {
			return;
		}
		if (envMeterEntries.size() > 0){
			if(log.isDebugEnabled()) {
				log.debug("envMeterEntries Number = " + envMeterEntries.size());
				
			}
			EnvironmentalProbes envProbes = new EnvironmentalProbes();
			for(EnvMeterEntry envMeterEntry: envMeterEntries) {
				EnvironmentalProbeMeters envProbesMeters = new EnvironmentalProbeMeters();
				if(envMeterEntry.isTempSensor() == true) {
					TemperatureMeter tempMeter = new TemperatureMeter();
					tempMeter.setDecimalDigits(2);
					envProbesMeters.setTemperatureMeter(tempMeter);
					
					if(log.isDebugEnabled()) {
						log.debug("Added Temp EnvMeterEntry");
					}
				}

				EnvironmentalProbe envProbe = new EnvironmentalProbe();
				envProbe.setOrdinal(envMeterEntry.getOrdinal());
				envProbe.setName(envMeterEntry.getName());
				envProbe.setLabel(envMeterEntry.getIdentifier());
				envProbe.setMeters(envProbesMeters);
				envProbes.addEnvironmentalProbe(envProbe);
			}
			pduDescriptor.setEnvironmentalProbes(envProbes);
		}
	}	
	
	/**
	 * This method generates the dynamic version of the PDU descriptor based on the contents of the passed in
	 * Map&lt;String, String&gt;, the environmental sensors and the circuit breakers
	 * 
	 * @param modelName					the PDU model name
	 * @param identity					the PduIdentity object corresponding to this system
	 * @param collectedSystemInfo		the Map&lt;String, String&gt; containing SNMPWalk'd keys/values for this system
	 * @param envMeters					Environment sensor meter MIB values
	 * @param circuitBreakers 			the circuit breakers collected from the PDU
	 * @return							dynamic version of the PDU descriptor structure
	 */
	public PduDescriptor getDynamicPduDescriptor(String modelName, Identity identity, Map<String, String> collectedSystemInfo, 
																							List<EnvMeterEntry> envMeters, CircuitBreakers circuitBreakers) {
		ThreadLogger.pushPrefix(LOG4J_CATEGORY);
		try {
			ThreadLogger log = ThreadLogger.getLogger(getClass());
			if (log.isDebugEnabled()) {
				log.debug("getDynamicPduDescriptor: generating dynamic PDU descriptor for model " + modelName);
			}
			
			// retrieve the static version of the PduDescriptor
			PduDescriptor pduDescriptor = getStaticPduDescriptor(modelName);
			if (pduDescriptor == null) {
				log.error("Failed to unmarshall static PDU descriptor XML file for model: " + modelName);
				return null;
			}
			
			// attempt to retrieve the credentials for this PDU
			Credentials snmpCredentials = null;
	        try {
	        	snmpCredentials = AbstractAccountFactory.getInstance().getCredentials(AccountType.SNMPV3, identity);
	        	if (snmpCredentials == null) {
	        		snmpCredentials = AbstractAccountFactory.getInstance().getCredentials(AccountType.SNMP, identity);
	        	}
			} catch (PluginApiPersistenceException e) {
				log.error("PluginApiPersistenceException while attempting to retreive PDU " + AccountType.SNMP + " credentials", e);
			}
			
			// With no credentials this returns null, which doPoll reports as Failed.
			if (snmpCredentials == null) {
				log.error("Failed to retrieve credentials.");
				return null;
			}
			log.info("getDynamicPduDescriptor: successfully retrieved credentials for system " + identity.toString());
			
			if (log.isDebugEnabled()) {
				log.debug("getDynamicPduDescriptor: adding inlets to dynamic PDU descriptor...");
			}
			
			// build the <Inlets> tag and add it to the <Unit>
			addInletsToDynamicPduDescriptor(pduDescriptor, collectedSystemInfo, circuitBreakers);
		
			if (log.isDebugEnabled()) {
				log.debug("getDynamicPduDescriptor: adding env probes to dynamic PDU descriptor...");
			}

			// build the <EnvronmentalProbes> and add it to the <Unit>
			addEnvMeterToDynamicPduDescriptor(pduDescriptor, envMeters);

			// build the <circuitBreakers> and add it to the <Unit> 
			pduDescriptor.setCircuitBreakers(circuitBreakers);

			return pduDescriptor;
		} finally {
			ThreadLogger.popPrefix();
		}
	}
	
	/**
	 * This method retrieves the static PduDescriptor object model for the given PDU model name, either from the
	 * descriptor cache or from the plugin's "pduDescriptors/[model].xml" resource, falling back to the default
	 * model's descriptor.
	 * 
	 * @param pduModelName	the name of the PDU model that is being polled
	 * @return				the PduDescriptor object representation of the static PDU descriptor
	 */
	@Override
	public PduDescriptor getStaticPduDescriptor(String pduModelName) {
		ThreadLogger.pushPrefix(LOG4J_CATEGORY);
		try {
			ThreadLogger log = ThreadLogger.getLogger(getClass());
			
			// attempt to find a cached version of the PduDescriptor for the model
			PduDescriptorFactory pdf = AbstractPduDescriptorFactory.getInstance();
			PduDescriptor result = pdf.getCachedStaticPduDescriptor(pduModelName);
			
			if (result == null) {
				// no PduDescriptor was found in the cache, so attempt to find it in the plugin's resources
				String pduDescriptorFileName = "pduDescriptors/" + pduModelName + ".xml";
				// Model descriptors are resources named "pduDescriptors/<model>.xml" on the plugin
				// class path. "Eaton-Pulluzi-Default.xml" is the fallback when no model-specific
				// file exists.
				InputStream is = getClass().getClassLoader().getResourceAsStream(pduDescriptorFileName);
				
				if (is == null) {
					log.info("Plugin does not contain a PDU descriptor XML document for model "
								+ pduModelName + ", checking for default descriptor");
					is = getClass().getClassLoader().getResourceAsStream("pduDescriptors/" + PDU_DEFAULT_MODEL_NAME + ".xml");
					if (is == null) {
						log.error("Plugin does not contain a PDU descriptor XML document for model " + PDU_DEFAULT_MODEL_NAME);
					}
					else {
						log.warn("Using default PDU descriptor for PDU model " + pduModelName);
						
					}
				}
				// if we found a descriptor, store it in the cache and return it
				if (is != null) {
					// The cache entry is stored under the requested model name, even when the
					// default file was loaded. Later polls of that model then hit the cache and
					// skip the resource lookup.
					result = AbstractPduDescriptorFactory.getInstance().updateStaticPduDescriptorCacheFromStream(pduModelName, is);
				}
			}
			
			// Descriptors flagged as the default model report the requested model name instead of
			// the default one.
			if (result != null && result.getUnit().isIsDefaultModel()) {	// matched against the default model
				result.getUnit().setModel(pduModelName);	// update model field with real name
			}
			
			return result;
		} finally {
			ThreadLogger.popPrefix();
		}
	}
	
	/**
	 * This method populates the passed in dynamic PDU descriptor with the polled system info data from SNMP
	 * @param identity			the PduIdentity object corresponding to this system
	 * @param pduDescriptor		the dynamic version of the PDU descriptor that will be populated with the system's data
	 * @param collectedPduData	the Map&lt;String, String&gt; that contains the system's SNMPwalked data
	 */
	private void populatePduDescriptor(Identity identity, PduDescriptor pduDescriptor, Map<String, String> collectedPduData, 
																				List<EnvMeterEntry> envMeters, CircuitBreakers circuitBreakers) {
		// grab the logger to use for this tracing all activities in this method
		ThreadLogger log = ThreadLogger.getLogger(getClass());
		
		log.info("populatePduDescriptor: retrieved system value map: " + collectedPduData);
		
		// set the poll time
		pduDescriptor.setPollTime(new Date());
		
		// Reaching population means SNMP answered, so the unit is reported OK. The
		// lost-communication path sets LOSTCOMM instead.
		pduDescriptor.getUnit().setOperationalStatus(OperationalStatusTypes.OK);
		// set the SNMP model name property to the default model name
		List<Property> unitProperties = new ArrayList<Property>(1);
		Property unitProperty = new Property();
		unitProperty.setName("SNMP.ModelName");
		// The SNMP.ModelName property always holds the default model name, whatever model was
		// polled. The unit gets a one-entry property list.
		unitProperty.setValue(PDU_DEFAULT_MODEL_NAME);

		unitProperties.add(unitProperty);
		pduDescriptor.getUnit().setProperty(unitProperties);
		// set the unit name
		pduDescriptor.getUnit().setName(collectedPduData.get("unitName"));
		
		// set the IP address
		pduDescriptor.getUnit().setIpAddress(AbstractIdentityFactory.getInstance().getIpAddress(identity));
		
		// set the firmware revision
		pduDescriptor.getUnit().setFirmwareRevision(collectedPduData.get("firmwareRevision"));
		
		populateInletInfo(collectedPduData, pduDescriptor, circuitBreakers);
		
		if (envMeters != null) {
			populateEnvMeters(envMeters, pduDescriptor);
		}
		
		// populate the circuit breaker info
		populateCBInfo(circuitBreakers, pduDescriptor);
	}
		
	/**
	 * This method adds values and meters from the passed in SNMPwalked map values and populates it into
	 * the passed in pduDescriptor
	 * 
	 * @param snmpValues		the system's raw SNMP data in Map&lt;String, String&gt; format
	 * @param pduDescriptor		the system's eagerly populated PduDescriptor
	 */
	private static void populateInletInfo(Map<String, String> snmpValues, PduDescriptor pduDescriptor, CircuitBreakers circuitBreakers) {
		ThreadLogger log = ThreadLogger.getLogger(Poller.class);
		if (log.isDebugEnabled()) {
			log.debug("populateInletInfo: populating inlet info...");
		}
	
		//set available power
		for (Inlet inlet : pduDescriptor.getInlets().getInlet()) {
			// populate inlet meters       
			InletMeters inletMeters = inlet.getMeters();
			if (inletMeters != null) {
				if (inletMeters.getApparentPowerMeter() != null) {
					// Starting of [Apparent Power] Calculation
					// [App. Power] = [Inlet Voltage] (Not Current) * Sum([CB currents])
					double sumCBcurrent = 0.0;
					// Sum circuit breaker currents;
					if (circuitBreakers != null && circuitBreakers.getCircuitBreakerCount() > 0) {
						// Only the first reading of each breaker's current meter is counted.
						// Breakers without a current reading add nothing, so the sum can be 0.0
						// even when breakers exist.
						for (CircuitBreaker circuitBreaker : circuitBreakers.getCircuitBreaker()) {
							// only breakers with a current reading contribute to the sum
							if (circuitBreaker.getMeters() != null && circuitBreaker.getMeters().getCurrentMeter() != null 
									&& circuitBreaker.getMeters().getCurrentMeter().getReadingValuesCount() > 0) {
								ReadingValue cbRv = circuitBreaker.getMeters().getCurrentMeter().getReadingValues(0);
								sumCBcurrent += cbRv.getValue();
							}
						}
					} else {
						log.info("populateInletInfo: No circuit breakers found. Can not calculate apparent power.");
					}
					//use the user configured voltage
					Double configuredVoltage = null;
					// The voltage is fetched again here instead of reusing the value from
					// descriptor building. If it has become unavailable since then, the apparent
					// meter is marked unavailable below and active power gets no reading.
					try {
						if (pduDescriptor.getUnit().getPhase() == PhaseType.THREE_PHASE) {
							configuredVoltage = PluginUtils.getConfiguredInletVoltageThreePhase();
						} else if (pduDescriptor.getUnit().getPhase() == PhaseType.SINGLE_PHASE ||
								pduDescriptor.getUnit().getPhase() ==  PhaseType.UNKNOWN) {
							configuredVoltage = PluginUtils.getConfiguredVoltageSinglePhase();
						}
					} catch (PersistenceException e) {
						log.info("populateInletInfo: PersistenceException getting user configured voltage. " + e.getMessage());
					}
					log.info("populateInletInfo: total circuit breaker current = " + sumCBcurrent + ". User configured voltage = ");
					
					if(configuredVoltage != null) {
						ReadingValue rv = new ReadingValue();
						// Apparent power is the configured inlet voltage times the summed breaker
						// currents. For example, breakers reading 4.0 A and 6.0 A at a configured
						// 208 V give 10.0 * 208 = 2080 VA.
						rv.setValue(sumCBcurrent * configuredVoltage);
						inletMeters.getApparentPowerMeter().addReadingValues(rv);
					} else {
						inletMeters.getApparentPowerMeter().setAvailable(false);
					}
				} // end of Appower meter
				
				//set active power same as apparent power.
				if (inletMeters.getActivePowerMeter() != null && inletMeters.getApparentPowerMeter() != null &&
					inletMeters.getApparentPowerMeter().isAvailable() &&
					inletMeters.getApparentPowerMeter().getReadingValuesCount() > 0 )  {
						// Active power is given the same reading as apparent power. That happens
						// only when the apparent meter is available and already holds a reading.
						// Otherwise the active meter stays without readings.
						inletMeters.getActivePowerMeter().addReadingValues(inletMeters.getApparentPowerMeter().getReadingValues(0));
				}
			}
						
			// populate inlet pole info
			if (inlet.getPoles() != null) {
				for (InletPole inletPole : inlet.getPoles().getPole()) {
					Double sysCurrent = null;
					if (inletPole.getLine().equals(LineIdentifiers.L1)) {
						String currentStr = snmpValues.get("chan1");
						// A missing or empty channel value leaves this pole's current meter
						// without a reading and not marked available.
						if(currentStr == null || currentStr.isEmpty()) {
							continue;
						}
						try {
							sysCurrent = Double.parseDouble(currentStr);
						} catch (NumberFormatException nfe) {
							// invalid number, warn and skip this pole
							log.warn("Invalid number in L1 current, setting default value=0.0", nfe);
							// An unparseable value skips the pole. No reading is added.
							continue;
						}
					}
					else if (inletPole.getLine().equals(LineIdentifiers.L2)) {
						String currentStr = snmpValues.get("chan2");
						if(currentStr == null || currentStr.isEmpty()) {
							continue;
						}
						try {
							sysCurrent = Double.parseDouble(currentStr);
						} catch (NumberFormatException nfe) {
							// invalid number, warn and skip this pole
							log.warn("Invalid number in L1 current, setting default value=0.0", nfe);
							continue;
						}
					}
					else if (inletPole.getLine().equals(LineIdentifiers.L3)) {
						String currentStr = snmpValues.get("chan3");
						if(currentStr == null || currentStr.isEmpty()) {
							continue;
						}
						try {
							sysCurrent = Double.parseDouble(currentStr);
						} catch (NumberFormatException nfe) {
							// invalid number, warn and skip this pole
							log.warn("Invalid number in L1 current, setting default value=0.0", nfe);
							continue;
						}
					}
					else {
						// Only poles on L1, L2 and L3 can get readings. They map to the keys
						// chan1, chan2 and chan3.
						log.warn("populateInletInfo: Unexpected PDU line identifier, skipping line: " + inletPole.getLine());
						continue;
					}
					
					//handle meter
					InletPoleMeters inletPoleMeters = inletPole.getMeters();
					if (inletPoleMeters != null) {
						CurrentMeter cMeter = inletPoleMeters.getCurrentMeter();
						if (cMeter != null) {
							if (log.isDebugEnabled()) {
								log.debug("populateInletInfo: Found Current Meter.. Setting Current to " + sysCurrent/10 + " Amps");
							}
							//current comes in as 10ths of amps
							cMeter.setAvailable(true);
							ReadingValue rv = new ReadingValue();
							// The collector reports pole current in tenths of an amp, so the raw
							// value is divided by ten before it is stored. For example, "123"
							// becomes 12.3 A. The meter is only marked available once a value has
							// been parsed.
							rv.setValue(sysCurrent/10);
							cMeter.addReadingValues(rv);
						}
					}
				}
			}
		}	
	}
	
	/**
	 * The collected breakers, including any readings the collector attached, are placed on the
	 * descriptor as they are. A null value is passed through.
	 */
	private void populateCBInfo(CircuitBreakers circuitBreakers, PduDescriptor pduDescriptor) {
		ThreadLogger log = ThreadLogger.getLogger(getClass());
		if (log.isDebugEnabled()) {
			log.debug("populateCBInfo: populating CB info...");
		}
		
		pduDescriptor.setCircuitBreakers(circuitBreakers);
	}
	
	/**
	 * Fills reading values into the probes built by addEnvMeterToDynamicPduDescriptor. If no
	 * probes were built, nothing is done.
	 */
	private void populateEnvMeters(List<EnvMeterEntry> envMeters, PduDescriptor pduDescriptor){
		ThreadLogger log = ThreadLogger.getLogger(getClass());		
		// This is the position in the probe list. It is not the ordinal reported by the entry.
		int currentOrdinal = 0;
		
		EnvironmentalProbes envProbes = pduDescriptor.getEnvironmentalProbes();
		if (envProbes == null) {
			return;
		}
		
		for(EnvMeterEntry curMeterEntry : envMeters){
			
			// Probes are looked up by list position, not by probe ordinal. This only works because
			// addEnvMeterToDynamicPduDescriptor built the probes from the same list, in the same
			// order, one per entry. A shorter probe list would fail here.
			EnvironmentalProbe curEnvProbe =  envProbes.getEnvironmentalProbe(currentOrdinal);
		
			curEnvProbe.setOrdinal(curMeterEntry.getOrdinal());
			curEnvProbe.setName(curMeterEntry.getName());
			curEnvProbe.setLabel(curMeterEntry.getIdentifier());
			
			if (log.isDebugEnabled()) {
				log.debug("Probe Name " + curEnvProbe.getName() + ", Probe Label" + curEnvProbe.getLabel());
			}
			
			EnvironmentalProbeMeters curEnvProbeMeters = curEnvProbe.getMeters();
			TemperatureMeter tempMeter = curEnvProbeMeters.getTemperatureMeter();
			
			// Non-temperature probes have no temperature meter and get no reading.
			if(tempMeter != null && curMeterEntry.isTempSensor() == true) {
				
				if (log.isDebugEnabled()) {
					log.debug("Populating Temp Meter");
				}
				
				ReadingValue rv = new ReadingValue();
				rv.setValue(curMeterEntry.getValue());
				
				tempMeter.addReadingValues(rv);				
				tempMeter.setAvailable(true);
			}
			++currentOrdinal;
		}
	}	
}
