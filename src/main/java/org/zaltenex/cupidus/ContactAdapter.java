/*
 * Feeds a list of contacts to a ListView; each row shows the name, the number in national format
 * and a status icon. The adapter keeps the caller's list object itself, not a copy. It sorts that
 * list in place on construction and on every notifyDataSetChanged, so callers see their own list
 * reordered. getView reuses recycled rows and tags each delete button with its row position.
 */
package org.zaltenex.cupidus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Contact adapter
 */
public final class ContactAdapter extends ArrayAdapter<Contacto> {

  private Context context;
  /**
   * This initial empty list is replaced by the constructor argument.
   */
  private List<Contacto> contacts = new ArrayList<Contacto>();

  /**
   * These fields hold only the views of the last row bound; each getView call overwrites them.
   */
  private TextView nameView, phoneView;
  private ImageView icon;
  private Button deleteButton;

  @Override
  public final Contacto getItem(int position) {
    return getContact(position);
  }

  public ContactAdapter(Context context, List<Contacto> values) {
    super(context, R.layout.cupidus_listitem, values);
    this.context = context;
    this.contacts = values;

    Collections.sort(this.contacts);
  }

  @Override
  public final int getCount() {
    return contacts.size();
  }

  private Contacto getContact(int index) {
    return contacts.get(index);
  }

  @Override
  public final View getView(int posicion, View convertView, ViewGroup parent) {

    View rowView = convertView;
    if (rowView == null) {
      LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
          Context.LAYOUT_INFLATER_SERVICE);
      rowView = inflater.inflate(R.layout.cupidus_listitem, parent, false);

    }
    Contacto contact = getContact(posicion);

    icon = (ImageView) rowView.findViewById(R.id.contact_icon);

    nameView = (TextView) rowView.findViewById(R.id.contact_name);

    phoneView = (TextView) rowView.findViewById(R.id.contact_tlf);

    deleteButton = (Button) rowView.findViewById(R.id.boton_del_contacto);

    nameView.setText(contact.name);

    phoneView.setText(contact.phoneUtil.format(contact.phoneNumber,
        PhoneNumberFormat.NATIONAL));

    // The position indexes the sorted list, so the tag stays valid only until the next sort.
    deleteButton.setTag(Integer.valueOf(posicion));

    // null shows the error icon with tag 4, true shows the novel icon with tag 1, and false shows
    // the question icon with tag 2.
    if (contact.hasNewMessage == null) {
      icon.setImageResource(R.mipmap.error);
      icon.setTag(Integer.valueOf(4));
    } else if (contact.hasNewMessage.booleanValue()) {
      icon.setImageResource(R.mipmap.novel);
      icon.setTag(Integer.valueOf(1));
    } else {
      icon.setImageResource(R.mipmap.question);
      icon.setTag(Integer.valueOf(2));
    }
    return rowView;
  }

  @Override
  public final void notifyDataSetChanged() {
    Collections.sort(contacts);
    super.notifyDataSetChanged();
  }
}
