/*
 * Wraps a phone number parsed with libphonenumber in the device's region, plus a display name, so
 * contacts can be matched by number and sorted by name. Equality uses only the parsed number, so
 * find can locate a list entry from any raw string that parses to the same number; ordering uses
 * only the name.
 */
package org.zaltenex.cupidus;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.ArrayList;

public final class Contacto implements Comparable<Object> {
	String name;
	PhoneNumber phoneNumber;
	PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
	/**
	 * Null until a push message for this number marks it true.
	 */
	Boolean hasNewMessage = null;
	
	public Contacto(Context context, String rawPhoneNumber) throws NumberParseException {
		String countryCode = AppUtils.getCountryCode(context);
		phoneNumber = PhoneNumberUtil.getInstance().parse(rawPhoneNumber, countryCode);
		name = lookupContactName(context, rawPhoneNumber);
	}
	
	public Contacto(Context context, String name, String rawPhoneNumber) throws NumberParseException {
		this.name = name;
		String countryCode = AppUtils.getCountryCode(context);
		phoneNumber = PhoneNumberUtil.getInstance().parse(rawPhoneNumber, countryCode);
	}
	
	/**
	 * Builds a probe with the one-name constructor, which also queries the contacts provider, and
	 * lets indexOf match it through equals; an unparseable number returns null just like an absent
	 * one.
	 */
	public static Contacto find(Context context, ArrayList<Contacto> contacts, String numTelefono) {
		Contacto contact = null;
		int pos;
		try {
			pos = contacts.indexOf(new Contacto(context, numTelefono));
			contact = pos==-1?null:contacts.get(pos);
		} catch (NumberParseException e) {
		}
		return contact;
	}
	
	public String toE164() {
		return phoneUtil.format(phoneNumber, PhoneNumberFormat.E164);
	}
	
	public String toString() {
		return name + " (" + phoneUtil.format(phoneNumber, PhoneNumberFormat.NATIONAL) + ")";
	}
	
	@Override
	public int compareTo(Object obj) {
		// Case-insensitive by upper-casing both names, so "ana" and "Ana" compare as 0 even when
		// their numbers differ.
		return name.toUpperCase().compareTo(((Contacto) obj).name.toUpperCase());
	}
	
	@Override
	public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof Contacto) {
            Contacto that = (Contacto) obj;
            result = phoneNumber.equals(that.phoneNumber);
        }
        return result;
    }
	
    private static String lookupContactName(Context context, String phoneNumber) {
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
		Cursor c =  context.getContentResolver().query(uri, new String[]{ ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);
		String display_name;
		try {
			if (c == null || c.getCount() <= 0) {
				// No provider result or no match gives the name "?", which then shows up in
				// toString and in sorting.
				display_name = "?";
			} else {
				c.moveToNext();
				display_name = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
			}
		} finally {
			if (c!=null) {
				c.close();
			}
		}
		return display_name;
	}
}
