/*
 * Holds one environmental sensor reading as filled in by EatonDataCollector.collectEnvMeters:
 * ordinal, string identifier, name, type, value and collection time, kept in plain mutable fields
 * with setters and getters. Numeric fields start at -1 and references at null until they are set.
 */
package com.cydavik.polaris.plugins.pdu.eaton.pulluzi;

import java.util.Date;

class EnvMeterEntry 
{
    static final int TEMP_SENSOR = 1;
    static final int HUMIDITY_SENSOR = 2;
    
	int m_envMonitorIndex = -1;
	int m_ordinal = -1;
	String m_sensorId = null;
	String m_sensorName = null;
	/**
	 * setType only ever stores TEMP_SENSOR or HUMIDITY_SENSOR, so -1 means the type was never set.
	 */
	int m_type = -1;  // 1: temp sensor; 2: humidity sensor
	double m_value = -1;
	Date m_readingTime = null; // store collection time
	
	public EnvMeterEntry()
	{}
	
	public void setEnvMonitorIndex(int index) {
		m_envMonitorIndex = index;
	}
	
	public boolean isTempSensor() {
		if (m_type == TEMP_SENSOR) {
			return true;
		}
		return false;
	}

	public boolean isHumiditySensor() {
		if (m_type == HUMIDITY_SENSOR) {
			return true;
		}
		return false;
	}
	
	public void setOrdinal(int ordinal) {
		m_ordinal = ordinal;
	}

	public void setIdentifier(String id) {
		m_sensorId = id;
	}

	public void setName(String name) {
		m_sensorName = name;
	}
	
	public void setValue(double value) {
		m_value = value;
	}
	
	public void setType(int sensorType) {
		// Any value other than TEMP_SENSOR, including 0 or -1, is stored as HUMIDITY_SENSOR.
		if (sensorType == TEMP_SENSOR) {
			m_type = TEMP_SENSOR;
		}
		else {
			m_type = HUMIDITY_SENSOR;
		}
	}
	
	public int getOrdinal() {
		return m_ordinal;
	}
	
	public String getIdentifier() {
		return m_sensorId;
	}
	
	public String getName() {
		return m_sensorName;
	}

	public double getValue() {
		return m_value;
	}
	
	public int getType() {
		return m_type;
	}
	
	public void setReadingTime(Date date) {
		m_readingTime = date;
	}
	
	public Date getReadingTime() {
		return m_readingTime;
	}
}
