/*
 * Holds one saved color: a name, its hex string and the int parsed from that string. toString
 * serializes it as "name&hex;". ColorManager splits the stored text on ";" and this class splits
 * each piece on "&".
 */
package com.fenleza.colorassistant.manager;

import android.graphics.Color;

public class ColorItem
{
	private String name = "";
	private String hex = "";
	private int colorValue = 0xFF000000;

	public ColorItem( String serialized )
	{
		// Null or blank input keeps the field defaults: empty name and hex, and opaque black as
		// the color value.
		if( serialized != null && !serialized.trim().equals( "" ) )
		{
			String[] mate = serialized.split( "&" );
			setValues( mate[0], mate[1] );
		}
	}
	public ColorItem( String initName, String initHex )
	{
		setValues( initName, initHex );
	}
	private void setValues( String initName, String initHex )
	{
		//name
		if( initName != null )
		{	name = new String( initName );	}
		else
		{	name = "Undefined";				}

		//hex
		if( initHex != null )
		{	hex = new String( initHex );	}
		else
		{	hex = "#000000";				}

		//color value
		colorValue = Color.parseColor( hex );
	}
	public String getName()
	{
		return name == null ? "" : name;
	}
	public String getHex()
	{
		return hex == null ? "" : hex;
	}
	public int getColor()
	{
		return colorValue;
	}
	@Override
	public String toString()
	{
		return name + "&" + hex + ";";
	}
	public void setName( String initName )
	{
		name = new String( initName );
	}
}
