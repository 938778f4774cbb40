/*
 * Shows seven category tiles and turns each tap into a section number from 1 to 7 passed to the
 * host activity through onSomeEventListener. onAttach casts the activity to that interface, so any
 * host that does not implement it fails on attach. In the normal fragment lifecycle onAttach runs
 * before onCreateView, so the listener is set before any click handler can run.
 */
package com.mellebex;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PinoutGroupFragment extends Fragment {
	
	/**
	 * Kept as fields after onCreateView, though each is used only to attach its listener.
	 */
	RelativeLayout rlAudio, rlComputer, rlMisc, rlVideo, rlGame, rlNetwork, rlPower;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with a null parent, so layout parameters on the XML root are not applied
		// against the container.
		View rootView = inflater.inflate(R.layout.pinout_group, null);

		// Each tile id must exist in pinout_group, or findViewById returns null and
		// setOnClickListener throws.
		rlAudio = rootView.findViewById(R.id.rlAudio);
		rlAudio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Section numbers are fixed per tile: audio 1, computer 2, misc 3, video 4, game
				// 5, network 6, power 7. The receiving activity must use the same mapping.
				someEventListener.openRazdel(1);
			}
		});

		rlComputer = rootView.findViewById(R.id.rlComputer);
		rlComputer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				someEventListener.openRazdel(2);
			}
		});

		rlMisc = rootView.findViewById(R.id.rlMisc);
		rlMisc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				someEventListener.openRazdel(3);
			}
		});

		rlVideo = rootView.findViewById(R.id.rlVideo);
		rlVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				someEventListener.openRazdel(4);
			}
		});

		rlGame = rootView.findViewById(R.id.rlGame);
		rlGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				someEventListener.openRazdel(5);
			}
		});

		rlNetwork = rootView.findViewById(R.id.rlNetwork);
		rlNetwork.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				someEventListener.openRazdel(6);
			}
		});

		rlPower = rootView.findViewById(R.id.rlPower);
		rlPower.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				someEventListener.openRazdel(7);
			}
		});

	    return rootView;
	}

	/**
	 * Set only in onAttach; a tap arriving before then would throw NullPointerException.
	 */
	onSomeEventListener someEventListener;

	/**
	 * The host activity implements this to open a section by its number.
	 */
	public interface onSomeEventListener {
        void openRazdel(int id);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            someEventListener = (onSomeEventListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the activity, so a missing interface is reported
            // clearly at attach time rather than on the first tap.
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }

       
}
