// Stand-in for the host's API: the unit of a PDU descriptor.
package com.cydavik.polaris.data.pdudescriptor;

import com.cydavik.polaris.data.pdudescriptor.types.OperationalStatusTypes;
import com.cydavik.polaris.data.pdudescriptor.types.PhaseType;

import java.util.List;

public class Unit
{
	private String m_name;
	private String m_ipAddress;
	private String m_model;
	private String m_manufacturer;
	private String m_firmwareRevision;
	private PhaseType m_phase;
	private OperationalStatusTypes m_operationalStatus;
	private List<Property> m_property;
	private boolean m_isDefaultModel;

	public String getName() { return m_name; }
	public void setName(String name) { m_name = name; }
	public String getIpAddress() { return m_ipAddress; }
	public void setIpAddress(String ipAddress) { m_ipAddress = ipAddress; }
	public String getModel() { return m_model; }
	public void setModel(String model) { m_model = model; }
	public String getManufacturer() { return m_manufacturer; }
	public void setManufacturer(String manufacturer) { m_manufacturer = manufacturer; }
	public String getFirmwareRevision() { return m_firmwareRevision; }
	public void setFirmwareRevision(String firmwareRevision) { m_firmwareRevision = firmwareRevision; }
	public PhaseType getPhase() { return m_phase; }
	public void setPhase(PhaseType phase) { m_phase = phase; }
	public OperationalStatusTypes getOperationalStatus() { return m_operationalStatus; }
	public void setOperationalStatus(OperationalStatusTypes status) { m_operationalStatus = status; }
	public List<Property> getProperty() { return m_property; }
	public void setProperty(List<Property> property) { m_property = property; }
	public boolean isIsDefaultModel() { return m_isDefaultModel; }
	public void setIsDefaultModel(boolean isDefaultModel) { m_isDefaultModel = isDefaultModel; }
}
