/*
 * Polls a PDU over SNMP for discovery, system-level, circuit-breaker current and temperature data,
 * and turns the raw scalar replies into string maps, descriptor objects or EnvMeterEntry lists.
 * Every OID it asks for is a static VariableBinding, and the static map ties each binding to the
 * string key that the methods later use to read its value from the map returned by
 * SnmpUtils.collectScalarData. Each collecting method builds its own varbind array and calls
 * collectScalarData once. A SnmpProtocolException is turned into an empty map. The only instance
 * state is the SNMP session and the SnmpUtils wrapped around it, both set up in the constructor,
 * and no method keeps anything between calls.
 */
package com.cydavik.polaris.plugins.pdu.eaton.pulluzi;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.data.pdudescriptor.CircuitBreaker;
import com.cydavik.polaris.data.pdudescriptor.CircuitBreakerMeters;
import com.cydavik.polaris.data.pdudescriptor.CircuitBreakers;
import com.cydavik.polaris.data.pdudescriptor.CurrentMeter;
import com.cydavik.polaris.data.pdudescriptor.ReadingValue;
import com.cydavik.polaris.data.pdudescriptor.types.CircuitBreakerType;
import com.cydavik.polaris.data.pdudescriptor.utils.PduDescriptorHelper;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpProtocolException;
import com.cydavik.polaris.plugins.pdu.api.utils.SnmpUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.snmp4j.Snmp;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * Package-private; callers reach it only from within this plugin package.
 */
class EatonDataCollector 
{

	/**
	 * Milliseconds: 1000 × 10 = 10,000.
	 */
	static final int DEFAULT_CYCLE_TIMEOUT = 1000 * 10; // 10 seconds
	
    // MIB-II / System keys
	static final String KEY_MIB2_SYSTEM_OBJECT_ID = "sysobjectID";
    static final String KEY_MIB2_SYSTEM_NAME = "unitName";    

    /**
     * Package-visible so callers of collectSystemLevelInfo and getDiscoveryInfo can look up values
     * in the returned map by these keys.
     */
    static final String KEY_EATON_FIRMWARE_VERSION = "firmwareRevision";
    static final String KEY_EATON_NUM_CURRENT_CHANNELS = "numCurrentChannels";
    static final String KEY_EATON_CURRENT_MONITOR_TYPE = "currentMonitorType";

    /**
     * Channels 1–3 hold the line names and currents and channels 4–6 the breaker ones; the last
     * OID arc below equals the chan number in the key.
     */
    static final String KEY_LINE1_NAME = "chan1Name";
    static final String KEY_LINE2_NAME = "chan2Name";
    static final String KEY_LINE3_NAME = "chan3Name";
    static final String KEY_CB1_NAME = "chan4Name";
    static final String KEY_CB2_NAME = "chan5Name";
    static final String KEY_CB3_NAME = "chan6Name"; 
    
	// CB/Inlet Current Meters
    static final String KEY_LINE1_CURRENT = "chan1";
    static final String KEY_LINE2_CURRENT = "chan2";
    static final String KEY_LINE3_CURRENT = "chan3";
    static final String KEY_CB1_CURRENT = "chan4";            
    static final String KEY_CB2_CURRENT = "chan5";
    static final String KEY_CB3_CURRENT = "chan6";
    
    // Env
	static final String KEY_ENV_TEMP1_ENABLE = "temperature1Enable";
	static final String KEY_ENV_TEMP2_ENABLE = "temperature2Enable";
	static final String KEY_ENV_TEMP1_NAME = "temp1Name";
	static final String KEY_ENV_TEMP1_VALUE = "tempChan1";
	static final String KEY_ENV_TEMP2_NAME = "temp2Name";
	static final String KEY_ENV_TEMP2_VALUE = "tempChan2";

	// system level OIDs
    private static final VariableBinding VB_SYS_OBJECT_ID = new VariableBinding(new OID(new int[] {1,3,6,1,2,1,1,2}));
    private static final VariableBinding VB_SYS_OBJECT_NAME = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,1,2}));
    
    // Eaton Specific
    private static final VariableBinding VB_EATON_FIRMWARE_VERSION = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,1,21}));
    private static final VariableBinding VB_EATON_CURRENT_MONITOR_TYPE = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,1,24}));
    private static final VariableBinding VB_EATON_NUM_CURRENT_CHANNELS = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,1,23}));

    // Name OIDs
    private static final VariableBinding VB_LINE1_NAME = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,4,1}));
    private static final VariableBinding VB_LINE2_NAME = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,4,2}));
    private static final VariableBinding VB_LINE3_NAME = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,4,3}));
    private static final VariableBinding VB_CB1_NAME = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,4,4}));
    private static final VariableBinding VB_CB2_NAME = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,4,5}));
    private static final VariableBinding VB_CB3_NAME = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,4,6}));

    // current meter Current OIDs
    private static final VariableBinding VB_LINE1_CURRENT = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,3,1}));
    private static final VariableBinding VB_LINE2_CURRENT = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,3,2}));
    private static final VariableBinding VB_LINE3_CURRENT = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,3,3}));
    private static final VariableBinding VB_CB1_CURRENT = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,3,4}));
    private static final VariableBinding VB_CB2_CURRENT = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,3,5}));
    private static final VariableBinding VB_CB3_CURRENT = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,3,6}));

	// Env Monitor
	private static final VariableBinding VB_ENV_TEMP1_ENABLE = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,1,19,0}));
	private static final VariableBinding VB_ENV_TEMP2_ENABLE = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,1,20,0}));
	private static final VariableBinding VB_ENV_TEMP1_NAME = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,4,248,0}));
	private static final VariableBinding VB_ENV_TEMP2_NAME = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,4,249,0}));
	private static final VariableBinding VB_ENV_TEMP1_VALUE = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,3,248,0}));
	private static final VariableBinding VB_ENV_TEMP2_VALUE = new VariableBinding(new OID(new int[] {1,3,6,1,4,1,20677,3,1,1,3,249,0}));

	/**
	 * Filled once in the static block and never changed afterwards, so all instances read the same
	 * mapping; every varbind any method requests has an entry here, because its result is read
	 * back only by the mapped key.
	 */
	private static Map<VariableBinding, String> s_varbindToNameMapping = new HashMap<VariableBinding, String>();

    static
    {       
        // system level mibs
        s_varbindToNameMapping.put(VB_SYS_OBJECT_ID, KEY_MIB2_SYSTEM_OBJECT_ID); 
        s_varbindToNameMapping.put(VB_SYS_OBJECT_NAME, KEY_MIB2_SYSTEM_NAME);
        s_varbindToNameMapping.put(VB_EATON_FIRMWARE_VERSION, KEY_EATON_FIRMWARE_VERSION);
        s_varbindToNameMapping.put(VB_EATON_CURRENT_MONITOR_TYPE, KEY_EATON_CURRENT_MONITOR_TYPE);
        s_varbindToNameMapping.put(VB_EATON_NUM_CURRENT_CHANNELS, KEY_EATON_NUM_CURRENT_CHANNELS);
        s_varbindToNameMapping.put(VB_LINE1_NAME, KEY_LINE1_NAME);
        s_varbindToNameMapping.put(VB_LINE2_NAME, KEY_LINE2_NAME);
        s_varbindToNameMapping.put(VB_LINE3_NAME, KEY_LINE3_NAME);
        s_varbindToNameMapping.put(VB_CB1_NAME, KEY_CB1_NAME);
        s_varbindToNameMapping.put(VB_CB2_NAME, KEY_CB2_NAME);
        s_varbindToNameMapping.put(VB_CB3_NAME, KEY_CB3_NAME);
		s_varbindToNameMapping.put(VB_LINE1_CURRENT, KEY_LINE1_CURRENT);
		s_varbindToNameMapping.put(VB_LINE2_CURRENT, KEY_LINE2_CURRENT);
		s_varbindToNameMapping.put(VB_LINE3_CURRENT, KEY_LINE3_CURRENT);
		s_varbindToNameMapping.put(VB_CB1_CURRENT, KEY_CB1_CURRENT);
		s_varbindToNameMapping.put(VB_CB2_CURRENT, KEY_CB2_CURRENT);
		s_varbindToNameMapping.put(VB_CB3_CURRENT, KEY_CB3_CURRENT);
		s_varbindToNameMapping.put(VB_ENV_TEMP1_ENABLE, KEY_ENV_TEMP1_ENABLE);
		s_varbindToNameMapping.put(VB_ENV_TEMP2_ENABLE, KEY_ENV_TEMP2_ENABLE);
		s_varbindToNameMapping.put(VB_ENV_TEMP1_NAME, KEY_ENV_TEMP1_NAME);
		s_varbindToNameMapping.put(VB_ENV_TEMP2_NAME, KEY_ENV_TEMP2_NAME);
		s_varbindToNameMapping.put(VB_ENV_TEMP1_VALUE, KEY_ENV_TEMP1_VALUE);
		s_varbindToNameMapping.put(VB_ENV_TEMP2_VALUE, KEY_ENV_TEMP2_VALUE);

    }	   
		
	/**
	 * Both fields are assigned only in the constructor, and m_snmpUtils wraps m_snmp.
	 */
	private SnmpUtils m_snmpUtils=null;
	private Snmp m_snmp=null;
	
	/**
	 * Needs the plugin activator and its session manager to be available, since the SNMP session
	 * comes from there before any collect call can run.
	 */
	public EatonDataCollector()
	{
		m_snmp = Activator.getInstance().getSnmpSessionManager().getSnmpSession();
		m_snmpUtils = new SnmpUtils(m_snmp);
	}	
	
	
    /**
     * Collect data to determine PDU type
     * @param ipAddress
     * @param credentials SNMP credentials
     * @return
     */
	Map<String, String> getDiscoveryInfo(String ipAddress, Credentials credentials)
	{
		// Only sysObjectID is requested; callers find it under KEY_MIB2_SYSTEM_OBJECT_ID.
		VariableBinding[] varbinds = { VB_SYS_OBJECT_ID };
    	Map<String, String> values = null;
        
    	try
    	{
    		// The arguments -95 and true match those in getCircuitBreakers and
    		// collectSystemLevelInfo, while collectEnvMeters passes -96.
    		values = m_snmpUtils.collectScalarData(ipAddress, credentials, varbinds, s_varbindToNameMapping, -95, true);
    	}
        catch (SnmpProtocolException e)
        {
            // A protocol failure becomes an empty map, so callers see a missing key instead of an
            // exception; other exception types still propagate.
            values = new HashMap<String, String>();
        }
    	return values;        	
	}
	
	/**
	 * collect system level info
	 * @param ipAddress
	 * @param credentials
	 * @return
	 */
	Map<String, String> collectSystemLevelInfo(String ipAddress, Credentials credentials)
	{
		// Requests the system, firmware, monitor-type and channel-count scalars plus the names and
		// currents of channels 1–3; breaker currents on channels 4–6 are polled by
		// getCircuitBreakers instead.
		VariableBinding[] varbinds = { VB_SYS_OBJECT_ID, VB_SYS_OBJECT_NAME, VB_EATON_FIRMWARE_VERSION, 
				VB_EATON_CURRENT_MONITOR_TYPE, VB_EATON_NUM_CURRENT_CHANNELS, VB_LINE1_NAME, VB_LINE2_NAME, 
				VB_LINE3_NAME, VB_LINE1_CURRENT, VB_LINE2_CURRENT, VB_LINE3_CURRENT };
    	Map<String, String> values = null;
        
    	try
    	{
    		values = m_snmpUtils.collectScalarData(ipAddress, credentials, varbinds, s_varbindToNameMapping, -95, true);
    	}
        catch (SnmpProtocolException e)
        {
            values = new HashMap<String, String>();
        }
        // Line currents are returned as the raw strings, without the divide-by-ten that
        // getCircuitBreakers applies to breaker currents.
        return values;       
	}
	
	/**
	 * Builds one CircuitBreaker for each of channels 4–6 that returned a current, labelled CB1–CB3
	 * with ordinals 1–3, and returns null rather than an empty container when none did, including
	 * after a protocol failure.
	 */
	CircuitBreakers getCircuitBreakers(String ipAddress, Credentials credentials)
	{
		ThreadLogger log = ThreadLogger.getLogger(getClass());
		String circuitBreaker1Current = null;
		String circuitBreaker2Current = null;
		String circuitBreaker3Current = null;
		
		if(log.isDebugEnabled())
		{
			log.debug("getCircuitBreakers: collecting CB info for " + ipAddress);
		}
		VariableBinding[] varbinds = {VB_CB1_CURRENT, VB_CB2_CURRENT, VB_CB3_CURRENT } ;
		Map<String, String> values = null;

		try
		{
			values = m_snmpUtils.collectScalarData(ipAddress, credentials, varbinds, s_varbindToNameMapping, -95, true);
		}
		catch (SnmpProtocolException e)
		{
			values = new HashMap<String, String>();
		}
		
		// Only reached when collectScalarData itself returns null; the empty map from the catch
		// falls through instead and ends in the null return at the bottom.
		if(values == null)
		{
			log.warn("No Circuit Breakers Found ");
			return null;
		}
		
    	// An absent key leaves the local variable null, and that null is what skips the matching
    	// breaker block below.
    	if (values.get(KEY_CB1_CURRENT) != null)
    		circuitBreaker1Current = values.get(KEY_CB1_CURRENT);
    	if (values.get(KEY_CB2_CURRENT) != null)
    		circuitBreaker2Current = values.get(KEY_CB2_CURRENT);
    	if (values.get(KEY_CB3_CURRENT) != null)
    		circuitBreaker3Current = values.get(KEY_CB3_CURRENT);
		
		CircuitBreakers circuitBreakers = new CircuitBreakers();
		
		// Cleared by any breaker block that runs; it stays true when no channel answered, so an
		// empty CircuitBreakers is never returned.
		boolean returnNull = true;
		// CB1
		if (circuitBreaker1Current != null)
	    {
			returnNull = false;
	    	
			CircuitBreaker circuitBreaker = new CircuitBreaker();
			
			// Ordinal and label come from the fixed breaker number, not from a count of breakers
			// found: with only chan4 and chan6 present, the result holds CB1 (ordinal 1) and CB3
			// (ordinal 3).
			circuitBreaker.setOrdinal(1);
			circuitBreaker.setType(CircuitBreakerType.UNKNOWN);
			circuitBreaker.setLabel("CB" + 1);
			
	        // Each meter holds exactly one reading, the value from this poll.
	        CurrentMeter meter = PduDescriptorHelper.createCurrentMeter();
	        ReadingValue rValue = new ReadingValue();
	        // A raw reading of "153" becomes 15.3; Double.parseDouble needs a numeric string and
	        // throws NumberFormatException out of this method otherwise.
	        rValue.setValue(Double.parseDouble(circuitBreaker1Current)/10);  // Eaton value is scaled up 0.1
	        meter.addReadingValues(rValue);
	        
	        CircuitBreakerMeters circuitBreakerMeters = new CircuitBreakerMeters();
	         
	        circuitBreakerMeters.setCurrentMeter(meter);
	        circuitBreaker.setMeters(circuitBreakerMeters);
	        
	    	// The breaker is fully built, meters included, before it is added to the container.
	    	circuitBreakers.addCircuitBreaker(circuitBreaker);
	    	
    		if(log.isDebugEnabled())
    		{
    			log.debug("CB" + 1 + " Current: " + circuitBreaker1Current);
    		}
	    }
		
		// CB2
		if (circuitBreaker2Current != null)
	    {
			returnNull = false;
			
			// Same steps as CB1 with ordinal 2 and channel 5; a change to one breaker block has to
			// be copied to all three.
			CircuitBreaker circuitBreaker = new CircuitBreaker();
			
			circuitBreaker.setOrdinal(2);
			circuitBreaker.setType(CircuitBreakerType.UNKNOWN);
			circuitBreaker.setLabel("CB" + 2);
			
	        CurrentMeter meter = PduDescriptorHelper.createCurrentMeter();
	        ReadingValue rValue = new ReadingValue();
	        rValue.setValue(Double.parseDouble(circuitBreaker2Current)/10);  // Eaton value is scaled up 0.1
	        meter.addReadingValues(rValue);
	        
	        CircuitBreakerMeters circuitBreakerMeters = new CircuitBreakerMeters();
	         
	        circuitBreakerMeters.setCurrentMeter(meter);
	        circuitBreaker.setMeters(circuitBreakerMeters);
	        
	    	circuitBreakers.addCircuitBreaker(circuitBreaker);
	    	
    		if(log.isDebugEnabled())
    		{
    			log.debug("CB" + 2 + " Current: " + circuitBreaker2Current);
    		}
	    }
		
		// CB3
		if (circuitBreaker3Current != null)
	    {
			returnNull = false;
			
			// Same steps as CB1 with ordinal 3 and channel 6.
			CircuitBreaker circuitBreaker = new CircuitBreaker();
			
			circuitBreaker.setOrdinal(3);
			circuitBreaker.setType(CircuitBreakerType.UNKNOWN);
			circuitBreaker.setLabel("CB" + 3);
			
	        CurrentMeter meter = PduDescriptorHelper.createCurrentMeter();
	        ReadingValue rValue = new ReadingValue();
	        rValue.setValue(Double.parseDouble(circuitBreaker3Current)/10);  // Eaton value is scaled up 0.1
	        meter.addReadingValues(rValue);
	        
	        CircuitBreakerMeters circuitBreakerMeters = new CircuitBreakerMeters();
	         
	        circuitBreakerMeters.setCurrentMeter(meter);
	        circuitBreaker.setMeters(circuitBreakerMeters);
	        
	    	circuitBreakers.addCircuitBreaker(circuitBreaker);
	    	
    		if(log.isDebugEnabled())
    		{
    			log.debug("CB" + 3 + " Current: " + circuitBreaker3Current);
    		}
	    }
    	
    	// Callers must handle null here, which means no breaker channel answered.
    	if(returnNull)
    		return null;
    	else
		return circuitBreakers;
	}
	  
	/**
	 * Returns one EnvMeterEntry for each of the two temperature sensors whose enable flag reads
	 * exactly 1, converting its reading from Fahrenheit to Celsius at one decimal place. The list
	 * is empty, not null, when no sensor is enabled or the query hits a protocol failure.
	 */
	public List<EnvMeterEntry> collectEnvMeters(String ipAddress, Credentials credentials)
	{
		ThreadLogger log = ThreadLogger.getLogger(getClass());
		
		VariableBinding[] varbinds = { VB_ENV_TEMP1_ENABLE, VB_ENV_TEMP2_ENABLE, VB_ENV_TEMP1_NAME, 
				VB_ENV_TEMP2_NAME, VB_ENV_TEMP1_VALUE, VB_ENV_TEMP2_VALUE} ;
		
    	List<EnvMeterEntry> envMeters = new ArrayList<EnvMeterEntry>();
    	Map<String, String> values = null;
    	
		try
		{
    		values = m_snmpUtils.collectScalarData(ipAddress, credentials, varbinds, s_varbindToNameMapping, -96, true);
    	}
		catch (SnmpProtocolException e)
		{
			values = new HashMap<String, String>();  
		}
		
		// An empty map, including the one made after a protocol failure, goes straight to the info
		// log and an empty list.
		if(values.size() > 0)
		{
	    	// Both sensors share this timestamp, so entries from one poll carry identical reading
	    	// times.
	    	Date collectionTime = new Date(System.currentTimeMillis());

			// A flag value other than 1 leaves the sensor out, and a flag that is not an integer
			// throws NumberFormatException.
			if(values.get(KEY_ENV_TEMP1_ENABLE) != null && (Integer.parseInt(values.get(KEY_ENV_TEMP1_ENABLE)) == 1))
	    	{
				// Temperature Sensor 1
        		EnvMeterEntry envMeter = new EnvMeterEntry();
        		envMeter.setReadingTime(collectionTime);
        		// The entry is added before its fields are set; the list holds the same object, so
        		// the setters below still show up in it.
        		envMeters.add(envMeter);
        		// ordinal is used as the id as well
        		envMeter.setOrdinal(1);
        		envMeter.setIdentifier("1");
        		// Null when the device returned no name for this sensor.
        		envMeter.setName(values.get(KEY_ENV_TEMP1_NAME));
        		// Parsed as an int, so a reading such as "70.5" throws instead of being truncated;
        		// the 32 is subtracted in integer arithmetic before the double scaling.
        		int faTempValue = (Integer.parseInt(values.get(KEY_ENV_TEMP1_VALUE)) - 32);
        		// 5.0/9.0 keeps the factor in floating point, where integer 5/9 would be 0.
        		double celsiusValue = (5.0/9.0) * faTempValue;
        	    // Rounds to at most one decimal, half-even: 21.111 becomes "21.1", which is parsed
        	    // back to 21.1. The symbols are fixed to Locale.ROOT, so the separator is the dot
        	    // that Double.parseDouble needs whatever the default locale.
        	    DecimalFormat format = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
        	    double formattedValue = Double.parseDouble(format.format(celsiusValue));
        		envMeter.setValue(formattedValue);
        		// Marks the entry as a temperature reading; setType would store any other value as
        		// humidity.
        		envMeter.setType(EnvMeterEntry.TEMP_SENSOR);
	    	}
			if(values.get(KEY_ENV_TEMP2_ENABLE) != null && (Integer.parseInt(values.get(KEY_ENV_TEMP2_ENABLE)) == 1))
	    	{
				// Temperature Sensor 2 
        		EnvMeterEntry envMeter = new EnvMeterEntry();
        		envMeter.setReadingTime(collectionTime);
        		envMeters.add(envMeter);
        		// ordinal is used as the id as well
        		envMeter.setOrdinal(2);
        		envMeter.setIdentifier("2");
        		envMeter.setName(values.get(KEY_ENV_TEMP2_NAME));
        		// Worked example: a reading of 50 gives 50 − 32 = 18, then 5/9 × 18 = 10.0,
        		// formatted as "10" and stored as 10.0.
        		int faTempValue = (Integer.parseInt(values.get(KEY_ENV_TEMP2_VALUE)) - 32);
        		double celsiusValue = (5.0/9.0) * faTempValue;
        		DecimalFormat format = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
        	    double formattedValue = Double.parseDouble(format.format(celsiusValue));
        		envMeter.setValue(formattedValue);
        		envMeter.setType(EnvMeterEntry.TEMP_SENSOR);
	    	}
		}
		else{
			// Logged at info level, and the empty list is still returned to the caller.
			log.info("Row size is not greater than 0");
		}
		return envMeters;

	}
}
