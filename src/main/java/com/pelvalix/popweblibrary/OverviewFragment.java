package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class OverviewFragment extends Fragment {
    private ZoomLayout overviewView;

    @SuppressLint("InflateParams")
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      // With a null parent no view is built and no tracker event is sent.
      View result = null;

      if (parent != null) {
          MainActivity main = (MainActivity) getActivity();
          main.sendTrackerEvent(AppResourceIds.screenname_overview);
          overviewView = new ZoomLayout(getActivity());
          result = overviewView;
      }
      return result;
   }

   @Override
   public void onDestroyView() {
       // overviewView is null when onCreateView had no parent; release happens before super so the
       // bitmaps are freed while the view still exists.
       if (overviewView != null) overviewView.release();
       overviewView = null;
       super.onDestroyView();
   }


   @Override
   public void onPause() {
       super.onPause();
   }
}

// End of file.
