package com.zenrevio.bike.moto.photo.suit;

import android.content.DialogInterface;

/**
 * The "No" choice does nothing. The dialog closes itself after any button press.
 */
class EraseCancelListener implements DialogInterface.OnClickListener {
  final EraseClickListener owner;

  EraseCancelListener(final EraseClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
  }
}
