/*
 * Holds the bike model catalogue as one in-memory JSON object keyed by model id, built once from
 * two classpath resources and then only read. The constructor parses the base file and then
 * overlays the extension file, copying each extension entry's attributes onto the base entry with
 * the same id. getBikeModels turns the where and fields strings into equality conditions and an
 * attribute list, then filterAttributes trims each matching entry. A missing resource or a top
 * level that is not an object ends the constructor with RrSyntaxException.
 */
package com.veldanix.mob.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BikeModelDatabase {

    private static final String BIKEMODELSJSONFILE = "/resolver/database/BikeModels.json";
    private static final String BIKEMODELJSONEXTENSIONFILE = "/BikeModelsExtension.json";

	private JsonObject bikeModelsJsonObject;
	
	BikeModelDatabase() throws RrSyntaxException {
		InputStream inputStream = BikeModelDatabase.class.getResourceAsStream(BIKEMODELSJSONFILE);
		if (inputStream == null) throw new RrSyntaxException(BIKEMODELSJSONFILE+" not found");
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		JsonParser parser = new JsonParser();
		JsonElement element = parser.parse(reader);
		try {
			if (element.isJsonObject()) {
				this.bikeModelsJsonObject = element.getAsJsonObject();
			} else {
				throw new RrSyntaxException("not a Json object");
			}
		} catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
			// syntax error: json exception or illegal or unsupported json
			// element
			throw new RrSyntaxException(e.getMessage());
		}
		
		// extends base bike model description by extension object
		InputStream inputStreamExtension = BikeModelDatabase.class.getResourceAsStream(BIKEMODELJSONEXTENSIONFILE);
		if (inputStreamExtension == null) throw new RrSyntaxException(BIKEMODELJSONEXTENSIONFILE+" not found");
		BufferedReader readerExtension = new BufferedReader(new InputStreamReader(inputStreamExtension));
		JsonParser parserExtension = new JsonParser();
		JsonElement elementExtension = parserExtension.parse(readerExtension);
		try {
			if (elementExtension.isJsonObject()) {
				JsonObject extension = elementExtension.getAsJsonObject();
				for (Map.Entry<String, JsonElement> entryExtension : extension.entrySet()) {
					// Only ids already in the base object are extended; an extension entry with an
					// unknown id is dropped.
					if ( this.bikeModelsJsonObject.has(entryExtension.getKey().toString()) ) {
						JsonObject jo = bikeModelsJsonObject.getAsJsonObject(entryExtension.getKey().toString());
						// The cast assumes each extension value is an object, and add replaces an
						// attribute of the same name, so the extension wins. Example: base
						// {"A":{"color":"red"}} with extension {"A":{"color":"blue","gears":"21"}}
						// leaves A as color blue, gears 21.
						JsonObject jox = (JsonObject) extension.get(entryExtension.getKey().toString());
						for (Map.Entry<String, JsonElement> ex : jox.entrySet()) {
							jo.add(ex.getKey().toString(), ex.getValue());
						}
					}
				}
			} else {
				throw new RrSyntaxException("not a Json object");
			}
		} catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
			// syntax error: json exception or illegal or unsupported json
			// element
			throw new RrSyntaxException(e.getMessage());
		}
	}

	/**
	 * With no fields requested, the entry itself is returned rather than a new object. Otherwise
	 * only the listed attributes that exist are copied, and unknown names are skipped.
	 */
	private JsonObject filterAttributes(JsonObject resultElement, List<String> attributes) {
		JsonObject result = new JsonObject();
		if ( attributes.size() == 0 ) return resultElement;
		for ( String attribute : attributes ) {
			if ( resultElement.has(attribute) ) {
				result.add(attribute, resultElement.get(attribute));
			}
		}
		return result;
	}

	// where holds ',' separated key=value conditions, fields a ',' separated attribute list
	JsonArray getBikeModels(String where, String fields) {
		List<String> attributes = new ArrayList<String>();
		Map<String, String> conditions = new HashMap<String, String>();
		
		if ( fields != null )  {
			Collections.addAll(attributes, fields.split(","));
		}
		if ( where != null ) {
			for ( String conditionField : where.split(",") ) {
				String[] condition = conditionField.split("=");
				// Pieces without exactly one '=' are dropped, e.g. "brand", "brand=" or "a=b=c". A
				// repeated key keeps its last value.
				if ( condition.length == 2 ) {
					conditions.put(condition[0], condition[1]);
				}
			}
		}
		JsonArray result = new JsonArray();
		
		boolean fulfilled;
		if ( conditions.size() == 0 ) {
			for ( Map.Entry<String, JsonElement> e : bikeModelsJsonObject.entrySet() ) {
				JsonObject element = (JsonObject) e.getValue();
				result.add(filterAttributes(element, attributes));
			}
		} else {
			for ( Map.Entry<String, JsonElement> e : bikeModelsJsonObject.entrySet() ) {
				JsonObject element = (JsonObject) e.getValue();
				fulfilled = true;
				for ( String attribute : conditions.keySet() ) {
					// Every condition must hold: the attribute must exist and its string form must
					// equal the value exactly, including case. A number stored as 21 reads as
					// "21", so where=gears=21 matches it.
					if ( !element.has(attribute) || !element.get(attribute).getAsString().equals(conditions.get(attribute)) ) {
						fulfilled = false;
						break;
					}
				}
				if ( fulfilled )
					result.add(filterAttributes(element, attributes));
			}
		}
		return result;
	}
}
