// Stand-in for the host's API: the target device as the host knows it.
package com.cydavik.polaris.plugins.pdu.api.data;

public class Identity
{
	private final String m_ipAddress;
	private String m_modelName;

	public Identity(String ipAddress, String modelName)
	{
		m_ipAddress = ipAddress;
		m_modelName = modelName;
	}

	public String getIpAddress()
	{
		return m_ipAddress;
	}

	public String getModelName()
	{
		return m_modelName;
	}

	public void setModelName(String modelName)
	{
		m_modelName = modelName;
	}

	public String toString()
	{
		return "Identity[ipAddress=" + m_ipAddress + ", modelName=" + m_modelName + "]";
	}
}
