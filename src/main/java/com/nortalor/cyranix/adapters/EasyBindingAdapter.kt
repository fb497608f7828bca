/*
 * Base RecyclerView adapter that inflates one ViewBinding per row through the supplied inflater
 * lambda and passes each row to the subclass's bindItem. onCreateViewHolder wraps the binding in
 * Holder, and onBindViewHolder casts it back and delegates. The size of items drives getItemCount,
 * and assigning a new list does not notify the RecyclerView.
 */
package com.nortalor.cyranix.adapters

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class EasyBindingAdapter<T:Any,VB: ViewBinding>(val bindingInflater:(LayoutInflater, ViewGroup, Boolean) -> VB): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

     var items = emptyList<T>()
    final override fun getItemCount(): Int = items.size
    abstract fun bindItem(binding: Holder<VB>, position: Int)

    init {
        Handler(Looper.getMainLooper())
    }


    class Holder<VB : ViewBinding> (val binding: VB): RecyclerView.ViewHolder(binding.root)

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       /**
        * The cast holds because onCreateViewHolder only ever returns Holder instances. Any
        * exception from bindItem is printed and swallowed, so a failing row keeps whatever the
        * recycled view last showed.
        */
       @Suppress("UNCHECKED_CAST")
       try{ bindItem(holder as Holder<VB> ,position)
       }catch (e:Exception){e.printStackTrace()}
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
       // attachToRoot is false because RecyclerView attaches the row view itself.
       val binding = bindingInflater(inflater,parent,false)
        return Holder(binding)
    }
}
