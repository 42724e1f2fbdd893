/*
 * Shell command that builds a UstParams with one section filled with shuffled values and sends it
 * through UstClient as a set request. The required -s option picks a SetWhat. The outer switch
 * groups that value by section and creates the section, and the inner switch picks which part of
 * it to shuffle.
 */
package com.veldanix.mob.services.ust.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.cmd.CmdParserWithPoison;
import com.veldanix.mob.services.ust.UstClient;
import com.veldanix.mob.services.ust.params.FcParams;
import com.veldanix.mob.services.ust.params.IcParams;
import com.veldanix.mob.services.ust.params.LcParams;
import com.veldanix.mob.services.ust.params.MapPoints;
import com.veldanix.mob.services.ust.params.TcParam;
import com.veldanix.mob.services.ust.params.UstParams;

import org.kohsuke.args4j.Option;

public class SetCmd extends CmdParserWithPoison implements Node.CmdNodeListener
{
	public enum SetWhat
	{
		FcAccelleration, FcAdjustPoints, FcAdjustAllArea, FcAdjustIdleArea,
		IcAccelleration, IcAdjustPoints, IcAdjustAllArea, IcAdjustIdleArea,
		LcParams, MpFCIC_RPM_SuppPoints, MpFCIC_TH_SuppPoints, TcIgnitionTiming;
		
		/**
		 * Joins the constant names in quotes, with commas between them and none after the last,
		 * for example 'FcAccelleration','FcAdjustPoints',...,'TcIgnitionTiming'; the set command's
		 * help text embeds this.
		 */
		public static String allowedValues()
		{
			String ret = ""; //$NON-NLS-1$
			for( int i=0; i<values().length; i++)
			{
				ret+="'"+values()[i]+"'"+ (i==values().length-1?"":","); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return ret;
		}
	}

	@Option( name = "-s", required = true)
	private SetWhat what;
	
	private final UstClient ustClient;

	public SetCmd( UstClient ustClient)
	{
		this.ustClient =ustClient;
	}
	
	@Override
	public void execute( Node node, Command cmd)
	{
		java.util.List<String> params = cmd.parameters();
		parseArgs( params, node);
		// Only the section created below is set; the others keep whatever the UstParams
		// constructor gives them.
		UstParams setParams = new UstParams();
		switch( what)
		{
			case FcAccelleration:
			case FcAdjustPoints:
			case FcAdjustAllArea:
			case FcAdjustIdleArea:
			{
				setParams.setFcParams( new FcParams());
				// The outer case labels already limit what to the four FC values, so this default
				// is never reached; the same holds for the IC and map point switches.
				switch( what)
				{
					case FcAccelleration : setParams.fcParams().accelerationShuffle(); break;
					case FcAdjustPoints  : setParams.fcParams().adjustPointsShuffle(); break;
					case FcAdjustAllArea : setParams.fcParams().adjustAllAreaShuffle(); break;
					case FcAdjustIdleArea: setParams.fcParams().adjustIdleAreaShuffle(); break;
					default:break;
				}
				break;
			}
			case IcAccelleration:
			case IcAdjustPoints:
			case IcAdjustAllArea:
			case IcAdjustIdleArea:
			{
				setParams.setIcParams( new IcParams());
				switch( what)
				{
					case IcAccelleration : setParams.icParams().accelerationShuffle(); break;
					case IcAdjustPoints  : setParams.icParams().adjustPointsShuffle(); break;
					case IcAdjustAllArea : setParams.icParams().adjustAllAreaShuffle(); break;
					case IcAdjustIdleArea: setParams.icParams().adjustIdleAreaShuffle(); break;
					default:break;
				}
				break;
			}
			// LcParams and TcIgnitionTiming each have a single shuffle, so they need no inner
			// switch.
			case LcParams:
			{
				setParams.setLcParams( new LcParams());
				setParams.lcParams().shuffle();
				break;
			}
			case MpFCIC_RPM_SuppPoints:
			case MpFCIC_TH_SuppPoints:
			{
				setParams.setMapPoints( new MapPoints());
				switch( what)
				{
					case MpFCIC_RPM_SuppPoints: setParams.mapPoints().fcicRpmSuppPointsShuffle(); break;
					case MpFCIC_TH_SuppPoints:  setParams.mapPoints().fcicThSuppPointsShuffle(); break;
					default:break;
				}
				break;
			}
			case TcIgnitionTiming:
			{
				setParams.setTcParam( new TcParam());
				setParams.tcParam().shuffle();
				break;
			}
			default:
				break;
		}
		// The poison overload is used only when parseArgs has set a poison value.
		if( poison == null)
			ustClient.set( setParams);
		else
			ustClient.set( setParams, poison);
	}
}
