/*
 * Holds one building number, set once in the constructor and read through the getter.
 */
package com.jalvofen.bomberblitz.android;

public class BuildingsGone {

	private int BuildingNumber;
	
	public BuildingsGone (int BuildingNumber)
	{	
		this.BuildingNumber = BuildingNumber;
	}

	public int getBuildingNumber() {
		return BuildingNumber;
	}
}
