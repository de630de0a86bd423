/*
 * Stores sync data as UTF-8 bytes whose first character marks a string, JSON object or JSON array,
 * and rebuilds the matching type from those bytes. Serialization errors reach callers as their
 * original exception even though they are unchecked here. Batches can be gathered into one JSON
 * array of entry data.
 */
package io.evdezo.tracker.sync;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

public class JsonDataHandler extends DataHandler {

	private static final String CONTENT_TYPE = String.format("application/json; charset=%s",
			"utf-8");

	public JsonDataHandler(String name, String url, SyncPolicy syncPolicy) {
		super(name, url, syncPolicy);
	}

	@Override
	public Object deserialize(byte[] bArr) throws JsonException, UnsupportedEncodingException {
		// Example: bytes of "A[1,2]" give an array parsed from "[1,2]". Any prefix other than O or
		// A, including S, yields the rest as a plain string. Empty input makes charAt(0) throw.
		String str = new String(bArr, "utf-8");
		char charAt = str.charAt(0);
		String substring = str.substring(1);
		return charAt == 'O' ? new EvdezoJsonObject(substring) : charAt == 'A' ? new EvdezoJsonArray(
				substring) : substring;
	}

	/**
	 * Collects each entry's data, in list order, into one array.
	 */
	protected EvdezoJsonArray toJsonArray(ArrayList<SyncEntry> list) {
		Enumeration enumeration = Collections.enumeration(list);
		EvdezoJsonArray jSONArray = new EvdezoJsonArray();
		while (enumeration.hasMoreElements()) {
			jSONArray.put(((SyncEntry) enumeration.nextElement()).getData());
		}
		return jSONArray;
	}

	@Override
	protected void sendBatch(ArrayList<SyncEntry> batch, SuccessCallback successCallback,
			FailureCallback failureCallback) {
	}

	@Override
	public byte[] serialize(Object obj) throws UnsupportedEncodingException {
		// the first character marks the payload type: S string, O object, A array
		char c = ' ';
		try {
			String str;
			// A null value throws. An unrecognised type keeps the blank prefix and an empty body,
			// giving the bytes of " ", which deserialize turns into "".
			if (obj == null) {
				throw new Exception("Data can't be null");
			} else if (obj instanceof String) {
				str = (String) obj;
				c = 'S';
			} else if (obj instanceof EvdezoJsonObject) {
				str = obj.toString();
				c = 'O';
			} else if (obj instanceof EvdezoJsonArray) {
				str = obj.toString();
				c = 'A';
			} else {
				str = "";
			}
			if (str == null) {
				throw new Exception("JSONDataHandler couldn'd serialize the data");
			}
			return (c + str).getBytes("utf-8");
		} catch (Exception e) {
			// The throw in front only satisfies Java's return rules; sneakyThrow itself throws and
			// never returns.
			throw JsonDataHandler.<RuntimeException>sneakyThrow(e);
		}
	}

	// rethrows the original exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
