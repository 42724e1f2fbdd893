/*
 * Serves JSON over HTTP on top of NanoHTTPD. The bike model path is answered from a
 * BikeModelDatabase that is created on the first start. The version path returns the SDK version,
 * and any other path gets a 404 JSON error body. Each reply is first built as a Result and then
 * sent as a fixed-length application/json body. start must have loaded the database before serve
 * can answer bike model requests.
 */
package com.veldanix.mob.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.mob.MobVersion;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.net.URISyntaxException;

public class BackendHttpServer extends NanoHTTPD {

	/**
	 * Stays null until start(boolean) creates it; once loaded it is kept across stop and later
	 * starts.
	 */
	private BikeModelDatabase bikeModelDatabase = null;
	
	private final KLogger kLogger;

	public static int DEFAULT_BACKENDSERVERPORT = 8080;
	
	public static String	WHERE_PARAMETER					=	"where";
	public static String 	FIELDS_PARAMETER 				= 	"fields";

	/**
	 * Compared with the request URI after a leading '/' is added, so only the exact path
	 * /data/bikemodels matches; a trailing slash or different case falls through to 404.
	 */
	public static String	BIKENODELS_RESSOURCE			=	"data/bikemodels";
	public static String	VERSION_RESSOURCE				=	"version";
	
	
	/**
	 * Pairs a status with the JSON body that serve sends. The String form wraps the reason in an
	 * object holding the numeric status, its description and the reason.
	 */
	private class Result {
		Response.Status status;
		String phrase;
		JsonElement content;
		
		Result(Response.Status status, JsonElement content) {
			this.status = status;
			this.phrase = this.status.getDescription();
			this.content = content;
		}
		Result(Response.Status status, String reason) {
			this.status = status;
			this.phrase = this.status.getDescription();
			JsonObject json = new JsonObject();
			json.addProperty("Status", this.status.getRequestStatus());
			json.addProperty("Phrase", this.phrase);
			json.addProperty("Reason", reason);
			this.content = json;
		}
	}
	
	
	public BackendHttpServer(KLogger kLogger, int port) {
		super(port);
		this.kLogger = kLogger;
	}
	
	/**
	 * The database is loaded once and reused on later starts; if loading throws RrSyntaxException
	 * the error is logged and the server is not started at all.
	 */
	public void start(boolean daemon) {
		if ( bikeModelDatabase == null ) {
			try {
				bikeModelDatabase = new BikeModelDatabase();
				kLogger.log("bike model database loaded");
			} catch (RrSyntaxException e) {
				kLogger.logErr("loading bike model database error: "+e.getMessage());
				return;
			}
		}
		try {
			// 5000 is the socket read timeout in milliseconds; daemon decides whether the listener
			// thread keeps the JVM alive.
			super.start(5000, daemon);
			kLogger.log("http server started on port "+this.getListeningPort());
		} catch (IOException e) {
			kLogger.logErr("starting http server error: "+e.getMessage());
			// closes the socket and ends the listener thread a failed start leaves behind
			super.stop();
		}
	}
	
	@Override
	public void start() {
		start(true);
	}
	
	@Override
	public void stop() {
		super.stop();
		kLogger.log("http server stopped");
	}
	
	@Override
	public Response serve(IHTTPSession session) {
		String path = session.getUri();
		URI uri = null;
		try {
			uri = new URI(path);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		Result result;
		if ( session.getUri().equals("/"+BIKENODELS_RESSOURCE) ) {
			// where and fields come straight from the query parameters and are null when absent,
			// which getBikeModels treats as no filter.
			result = new Result(Response.Status.OK, bikeModelDatabase.getBikeModels(session.getParms().get(WHERE_PARAMETER), session.getParms().get(FIELDS_PARAMETER)));
		} else if ( session.getUri().equals("/"+VERSION_RESSOURCE) )  {
			JsonObject jo = new JsonObject();
			jo.addProperty("MobSdkVersion", MobVersion.get());
			result = new Result(Response.Status.OK, jo);
		} else {
			result = new Result(Response.Status.NOT_FOUND, (uri != null ? uri.getPath() : path)+" not found");
		}
		return newFixedLengthResponse(result.status, "application/json", result.content.toString());
	}
	
	public static void main(String[] args) {
		BackendHttpServer server = new BackendHttpServer(new MyLogger(), DEFAULT_BACKENDSERVERPORT);
		// A non-daemon listener keeps the process running after main returns.
		server.start(false);
	}

	static class MyLogger implements KLogger{
		public void log(String msg) {System.out.println(msg);}
		public PrintStream out() {return System.out;}
		public void logErr(String errmsg) {System.err.println(errmsg);}
		public PrintStream err() {return System.err;}
	}	
}
