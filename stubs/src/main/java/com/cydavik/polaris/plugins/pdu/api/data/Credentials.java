// Stand-in for the host's API: an account's credentials; for SNMPv2c the user name is the community.
package com.cydavik.polaris.plugins.pdu.api.data;

public class Credentials
{
	private final String m_userName;

	public Credentials(String userName)
	{
		m_userName = userName;
	}

	public String getUserName()
	{
		return m_userName;
	}
}
