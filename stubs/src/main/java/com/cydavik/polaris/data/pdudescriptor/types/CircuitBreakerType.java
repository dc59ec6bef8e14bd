// Stand-in for the host's API: the kind of a circuit breaker.
package com.cydavik.polaris.data.pdudescriptor.types;

public enum CircuitBreakerType { UNKNOWN }
