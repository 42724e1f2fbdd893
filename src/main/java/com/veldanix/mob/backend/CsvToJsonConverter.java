/*
 * Converts a semicolon-separated CSV of id;attribute;value rows into the pretty-printed JSON
 * object that the bike model database reads. The output is written to
 * resolver/database/BikeModels.json under the input file's directory, and missing directories are
 * created. parseFromCsvFile groups rows by their first cell into one object per id, seeded with an
 * ARTICLE_ID property. main takes exactly one path and exits with status 1 on wrong usage or any
 * error.
 */
package com.veldanix.mob.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CsvToJsonConverter {
	/**
	 * Tries int, then double; "12" gives Integer 12 and "1.5" gives Double 1.5.
	 * Non-numeric text ends with NumberFormatException, which the caller stores as a string.
	 */
	private static Number parseAsNumber(String s) {
		try {
			int i = Integer.parseInt(s);
			return i;
		} catch (NumberFormatException e) {
			return Double.parseDouble(s);
		}
	}
	private static JsonObject parseFromCsvFile(File csvfile) throws IOException {
		if (csvfile == null)
			throw new IllegalArgumentException("parseFromCsvFile(filename): empty filename");
		if (!csvfile.exists())
			throw new IllegalArgumentException("parseFromCsvFile(filename): "+csvfile.getName()+" does not exist");
		if (!csvfile.isFile())
			throw new IllegalArgumentException("parseFromCsvFile(filename): "+csvfile.getName()+" is not a file");
		// parse the csv file
		String line;
		FileReader fileReader = new FileReader(csvfile);
		BufferedReader objbr = new BufferedReader(fileReader);
		JsonObject jsonObject = new JsonObject();
		for (;;) {
			line = objbr.readLine(); 
			if ( line == null ) break;
			if ( !line.isEmpty() && line.charAt(0) == 0xFEFF ) line = line.substring(1);	// strip a leading byte order mark
			if ( line.isEmpty() ) continue;	// skip blank lines
			// Each row needs at least three cells, and cells past the third are ignored. Example:
			// "A1;color;red" and "A1;gears;21" give
			// {"A1":{"ARTICLE_ID":"A1","color":"red","gears":21}}.
			String[] csvCells = line.split(";"); 
			JsonObject jso;
			// Rows for one id may appear anywhere in the file; later rows extend the existing
			// object, and a repeated attribute overwrites the earlier value.
			if ( !jsonObject.has(csvCells[0]) ) {
				jso = new JsonObject();
				jso.addProperty("ARTICLE_ID", csvCells[0]);
				jsonObject.add(csvCells[0], jso);
			} else {
				jso = (JsonObject) jsonObject.get(csvCells[0]);
			}
			try {
				// Numeric text becomes a JSON number, so "021" is stored as 21, while text such as
				// "red" stays a string.
				jso.addProperty(csvCells[1], CsvToJsonConverter.parseAsNumber(csvCells[2]));
			} catch (NumberFormatException e)  {
				jso.addProperty(csvCells[1], csvCells[2]);
			}
		}
		fileReader.close();
		return jsonObject;
	}
	
	private static void convertCsvToJsonFile(File csvfile) throws IOException {
		
		JsonObject jsonObject = parseFromCsvFile(csvfile);
		// write json as file
		String parentdir = csvfile.getAbsoluteFile().getParent();
		File jsonfile = new File(parentdir+File.separator+"resolver/database/BikeModels.json");
		jsonfile.getParentFile().mkdirs();
		FileWriter jfileWriter = new FileWriter(jsonfile);
		PrintWriter jWriter = new PrintWriter(jfileWriter);
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		jWriter.print(gson.toJson(jsonObject));
		jWriter.close();
	}
	
	public static void main(String[] args) {
			
		if ( args.length != 1 ) {
			System.err.println("Error: Usage parseFromCsvFile(csvfilename)");
			System.exit(1);
		}
		try {
			convertCsvToJsonFile(new File(args[0]));
		} catch (Exception e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}
}
