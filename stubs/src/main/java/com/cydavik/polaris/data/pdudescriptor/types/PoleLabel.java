// Stand-in for the host's API: the label of an inlet pole.
package com.cydavik.polaris.data.pdudescriptor.types;

public enum PoleLabel { P1, P2, P3 }
