/*
 * Lists every phone number stored in the device's contacts, sorted by contact name, and places a
 * call when a row is tapped. If READ_CONTACTS is already granted, onCreateView loads the list at
 * once. Otherwise it asks for READ_CONTACTS and CALL_PHONE, and permissionLauncher's callback
 * loads the list once READ_CONTACTS comes back granted. loadContacts reads the contacts provider
 * into Contact objects, sorts them and hands them to ContactAdapter, which binds name, number and
 * photo into each row.
 */
package com.evvarex.easybiglauncher;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvarex.easybiglauncher.databinding.FragmentContactBinding;

import java.io.InputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The contacts tab: the phone's contacts sorted by name, one tap to call. Without the contacts
 * permission it asks for it (and for calls), and shows infotext while there is nothing to list.
 */
public class ContactFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; loadContacts writes through it, so it must
     * run while the view exists.
     */
    private FragmentContactBinding binding;

    /**
     * Registered as a field initializer because the result API needs registration before the
     * fragment is started; launching it later from onCreateView is then allowed.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                // Only READ_CONTACTS decides: a denied CALL_PHONE still lets the list load, and
                // Boolean.TRUE.equals treats a missing entry as denied.
                if (Boolean.TRUE.equals(result.get(Manifest.permission.READ_CONTACTS))) {
                    loadContacts();
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentContactBinding.inflate(inflater, container, false);
        binding.contactlistview.setLayoutManager(new LinearLayoutManager(getContext()));
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            permissionLauncher.launch(new String[] {Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE});
        }
        return binding.getRoot();
    }

    /** Every phone number of every contact, with its name, contact id and photo. */
    private void loadContacts() {
        ContentResolver resolver = requireContext().getContentResolver();
        List<Contact> contacts = new ArrayList<>();
        // The projection order fixes the column indexes read below: 0 name, 1 number, 2 contact
        // id, 3 photo URI. Querying Phone rows yields one row per number, so a contact with two
        // numbers appears twice.
        try (Cursor cursor = resolver.query(Phone.CONTENT_URI, new String[] {Phone.DISPLAY_NAME,
                Phone.NUMBER, Phone.CONTACT_ID, Phone.PHOTO_URI}, null, null, null)) {
            // query may return null, which leaves the list empty and the infotext shown.
            while (cursor != null && cursor.moveToNext()) {
                String photo = cursor.getString(3);
                Bitmap avatar = null;
                if (photo != null) {
                    // A photo that cannot be opened or decoded leaves avatar null, and the row
                    // then falls back to the default drawable.
                    try (InputStream in = resolver.openInputStream(Uri.parse(photo))) {
                        avatar = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                    }
                }
                contacts.add(new Contact(cursor.getString(0), cursor.getString(1), avatar, cursor.getString(2)));
            }
        }
        Collator collator = Collator.getInstance();
        // Collator orders names by the device locale's rules rather than by raw char codes;
        // String.valueOf turns a null name into the text "null", so compare never receives null.
        contacts.sort((a, b) -> collator.compare(String.valueOf(a.getName()), String.valueOf(b.getName())));
        binding.contactlistview.setAdapter(new ContactAdapter(contacts));
        binding.infotext.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy, since the fragment itself may
        // outlive its view.
        binding = null;
    }

    class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
        final List<Contact> contacts;
        /**
         * Looked up once when the adapter is built, so requireContext needs the fragment to be
         * attached at that moment.
         */
        final Vibrator mVibrator1 = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);

        ContactAdapter(List<Contact> contacts) {
            this.contacts = contacts;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.phonenumberlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Contact contact = contacts.get(position);
            holder.name.setText(contact.getName());
            holder.number.setText(contact.getPhone());
            // Both branches set the image because a recycled row would otherwise keep the previous
            // contact's picture.
            if (contact.getAvatar() != null) {
                holder.avatar.setImageBitmap(contact.getAvatar());
            } else {
                holder.avatar.setImageResource(R.drawable.defaultcontact);
            }
            holder.itemView.setOnClickListener(v -> {
                // ACTION_CALL dials directly and needs CALL_PHONE. Any exception, such as a
                // refused permission, is swallowed, so the tap does nothing and the vibration is
                // skipped.
                try {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contact.getPhone())));
                    mVibrator1.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } catch (Exception e) {
                }
            });
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView name;
            final TextView number;

            ViewHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.contactnameimge);
                name = itemView.findViewById(R.id.contactname);
                number = itemView.findViewById(R.id.number);
            }
        }
    }
}
