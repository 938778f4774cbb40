/*
 * Presents seven tappable group tiles and reports the tapped one to the host activity as a number
 * from 1 to 7. Each tile is found in the pinout_group layout and given a click handler with a
 * fixed number; the host stores that number and pushes a connector list. onAttach requires the
 * host to implement GroupSelectListener, so the handlers call the listener without a check.
 */
package com.mellebex;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class GroupFragment extends Fragment {

    /**
     * Tile views found in onCreateView; each id must exist in the layout, or setting its click
     * handler fails.
     */
    RelativeLayout audioLayout;
    RelativeLayout videoLayout;
    RelativeLayout miscLayout;
    RelativeLayout computerLayout;
    RelativeLayout gameLayout;
    RelativeLayout networkLayout;
    RelativeLayout powerLayout;

    /**
     * Set in onAttach; every tile handler calls it.
     */
    GroupSelectListener listener;

    /**
     * The activity stores the number in PinoutData. MainActivity.onBackPressed sets a list title
     * for 1–7.
     */
    public interface GroupSelectListener {
        void onGroupSelected(int category);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener = (GroupSelectListener) activity;
        } catch (ClassCastException e) {
            // A host without the interface fails here with a ClassCastException that names it,
            // before any tile can be tapped.
            throw new ClassCastException(activity.toString()
                    + " must implement GroupSelectListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pinout_group, null);

        audioLayout = view.findViewById(R.id.rlAudio);
        audioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Audio reports 1, which MainActivity.onBackPressed turns into the audio list
                // title.
                listener.onGroupSelected(1);
            }
        });

        computerLayout = view.findViewById(R.id.rlComputer);
        computerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onGroupSelected(2);
            }
        });

        miscLayout = view.findViewById(R.id.rlMisc);
        miscLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onGroupSelected(3);
            }
        });

        videoLayout = view.findViewById(R.id.rlVideo);
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Video reports 4, although its tile is wired after misc; the numbers follow the
                // title mapping in MainActivity.onBackPressed, not the order of the code here.
                listener.onGroupSelected(4);
            }
        });

        gameLayout = view.findViewById(R.id.rlGame);
        gameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onGroupSelected(5);

            }
        });

        networkLayout = view.findViewById(R.id.rlNetwork);
        networkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onGroupSelected(6);

            }
        });

        powerLayout = view.findViewById(R.id.rlPower);
        powerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Power reports 7, the highest value; onBackPressed sets a list title only for 1
                // to 7.
                listener.onGroupSelected(7);
            }
        });
        return view;
    }
}
