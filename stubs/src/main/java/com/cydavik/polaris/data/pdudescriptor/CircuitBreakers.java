// Stand-in for the host's API: the circuit breakers of a PDU.
package com.cydavik.polaris.data.pdudescriptor;

import java.util.ArrayList;
import java.util.List;

public class CircuitBreakers
{
	private final List<CircuitBreaker> m_circuitBreaker = new ArrayList<>();

	public void addCircuitBreaker(CircuitBreaker circuitBreaker) { m_circuitBreaker.add(circuitBreaker); }
	public List<CircuitBreaker> getCircuitBreaker() { return m_circuitBreaker; }
	public int getCircuitBreakerCount() { return m_circuitBreaker.size(); }
}
